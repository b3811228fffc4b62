/*
 * Draws an onboarding page with a top area showing a phone frame and two icons that pulse in size,
 * above a centred caption. designTag picks one of two pairs of background and text colours, and
 * the pulse starts once onBoardingSteps reaches 3. Both scale animations follow one boolean state.
 * The first animation's finish flips that state back, so the pulse repeats with no further input.
 * An analytics event is sent when the page enters composition.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.onBoardingStrings
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.NewHomeScreenBG
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.onb_back
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
fun OnBoardingEditPage(designTag : Int,onBoardingSteps:Int){
    val context = LocalContext.current

    var animSwitch by remember{
        mutableStateOf(false)
    }

    // Keyed on the step, so this reruns only when onBoardingSteps changes. Any value other than 3
    // leaves the state alone, and nothing here stops the loop once it has started.
    LaunchedEffect(onBoardingSteps){
        if(onBoardingSteps==3){
            animSwitch=!animSwitch
        }
    }
    // The Unit key makes this run once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit){
        Analytics(context,"OB_Edit_view")
    }

    // Toggling the switch when the first animation ends keeps the pulse running
    val scale1 by animateFloatAsState(targetValue = if(animSwitch) 1.5f else 1f, animationSpec = tween(350,1500),
        finishedListener = {animSwitch=!animSwitch})
    // Shares the target with scale1 but has no listener. With a 1350 ms delay and 500 ms duration
    // it ends at 1850 ms, the same moment as scale1 (1500 + 350), so both icons settle together
    // before the next flip.
    val scale2 by animateFloatAsState(targetValue = if(animSwitch) 1.5f else 1f, animationSpec = tween(500,1350))
    // animateContentSize eases any size change of the page over 200 ms with no delay.
    Column(modifier = Modifier.fillMaxSize().animateContentSize(tween(200,0, LinearOutSlowInEasing)),Arrangement.Top, Alignment.Start) {

        // weight(1f) gives this box all the height left over after the caption column below, so
        // the caption keeps its natural height.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(if (designTag == 0) onb_back else NewHomeScreenBG),
            contentAlignment = Alignment.Center){
            // The frame fills 60% of the box at half opacity and sits behind the icons.
            Image(painter = painterResource(id = R.drawable.android_frame), contentDescription ="" , modifier = Modifier
                .fillMaxSize(0.6f)
                .alpha(0.5f))
            // zIndex 100 draws this icon above its siblings in the box, and it grows between 1x
            // and 1.5x with scale1.
            Image(painter = painterResource(id = R.drawable.scan_doc_ic), contentDescription ="" , modifier = Modifier
                .padding(top = 45.dp)
                .fillMaxWidth(.47f)
                .scale(scale1)
                .zIndex(100f),
                contentScale = ContentScale.Fit
            )
            // Shifted 60 dp right and 120 dp down from the box centre, and scaled with scale2.
            Image(painter = painterResource(id = R.drawable.sign_ob_ic), contentDescription ="" , modifier = Modifier
                .height(50.dp)
                .width(120.dp)
                .scale(scale2)
                .offset((50 +10).dp, 120.dp),
                contentScale = ContentScale.Fit
            )
        }


        Column(modifier = Modifier.fillMaxWidth(),Arrangement.Top, Alignment.CenterHorizontally){
            // Shows the fourth onboarding string. designTag 0 selects themeColor and any other
            // value selects mBlackShade, matching the background choice above.
            Text(text =onBoardingStrings(context)[3], modifier = Modifier.fillMaxWidth(.8f), color = if(designTag==0)themeColor else mBlackShade,
                fontSize = 22.sp, fontFamily = bold, textAlign =  TextAlign.Center)
            // Leaves 20 dp of space below the caption.
            Spacer(modifier = Modifier.height(20.dp))

        }
    }
}
