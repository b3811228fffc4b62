/*
 * Shows the print onboarding screen: a faint phone frame with a print icon over it, above a
 * centred caption. An effect keyed on the step flips animSwitch once when step 4 arrives. From
 * then on, the scale animation's finish listener keeps flipping it, so the icon pulses between 1
 * and 1.3 with no further input. designTag changes only the background and text colours.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.onBoardingStrings
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.NewHomeScreenBG
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.onb_back
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
fun OnBoardingPrintPage(designTag : Int,onBoardingSteps:Int){
    val context = LocalContext.current

    // Until step 4 this stays false, so the target scale equals the start value of 1. Nothing
    // animates and the listener never fires.
    var animSwitch by remember{
        mutableStateOf(false)
    }

    // Pulses the print icon while step 4 is shown, like the scan icon of OnBoardingEditPage.
    LaunchedEffect(onBoardingSteps){
        if(onBoardingSteps==4){
            animSwitch=!animSwitch
        }
    }
    // Each leg waits 1500 ms and then runs for 350 ms, so one grow-and-shrink cycle lasts 2 × 1850
    // = 3700 ms. Each time a leg finishes, the listener flips animSwitch, which sets the next
    // target.
    val scale by animateFloatAsState(targetValue = if(animSwitch) 1.3f else 1f, animationSpec = tween(350,1500),
        finishedListener = {animSwitch=!animSwitch})
    Column(modifier = Modifier.fillMaxSize(),Arrangement.Top, Alignment.Start) {

        // weight(1f) gives this box all the height the caption column leaves.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(if (designTag == 0) onb_back else NewHomeScreenBG),
            contentAlignment = Alignment.Center){
            // Declared first, so the print icon draws on top of this half-transparent frame.
            Image(painter = painterResource(id = R.drawable.android_frame), contentDescription ="" , modifier = Modifier
                .fillMaxSize(0.6f)
                .alpha(0.5f))
            // scale acts only at draw time, so growing to 1.3 leaves the layout size unchanged.
            Image(painter = painterResource(id = R.drawable.print_ic), contentDescription ="" , modifier = Modifier
                .fillMaxWidth(.4f)
                .scale(scale))
        }

        Column(modifier = Modifier.fillMaxWidth(),Arrangement.Top, Alignment.CenterHorizontally){
            // Index 4 needs onBoardingStrings to return at least five entries.
            Text(text =onBoardingStrings(context)[4], modifier = Modifier.fillMaxWidth(.8f), color = if(designTag==0)themeColor else mBlackShade,
                fontSize = 22.sp, fontFamily = bold, textAlign =  TextAlign.Center)
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
