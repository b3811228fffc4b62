/*
 * Shows an onboarding page with a printer icon under three Wi-Fi arcs whose colours cycle, plus
 * four printer icons that float around it and are hidden until the page becomes active. When
 * `onBoardingSteps` reaches 5, one state change sets `animValue`, which starts the colour cycle,
 * and flips `animSwitch`, which scales the floating icons in. From then on, the first arc's colour
 * animation keeps the cycle going through its finished listener. A `designTag` of 0 selects the
 * `themeColor` palette; any other value selects tints of `mThemeColor`.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.LaunchedEffect
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.onBoardingStrings
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.onb_back
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor10
import com.rennerel.printerapp.ui.theme.themeColor40
import com.rennerel.printerapp.ui.theme.themeColor70

@Composable
fun OnBoardingPrinterSupportPage(designTag: Int, onBoardingSteps: Int){
    val context = LocalContext.current
    // `animValue` starts at 1 so the colours rest on their step-1 targets until step 5 changes it
    // to 0; `animateColorAsState` only animates when its target changes.
    var animSwitch by remember { mutableStateOf(false) }
    var animValue by remember { mutableStateOf(1) }
    // The three tones go from full strength to 70% and then 40% alpha, and they are the only
    // colours the arcs cycle through.
    val colorTone1 = if (designTag==0) themeColor else mThemeColor
    val colorTone2 = if (designTag==0) themeColor70 else mThemeColor.copy(alpha = 0.7f)
    val colorTone3 = if (designTag==0) themeColor40 else mThemeColor.copy(alpha = 0.4f)
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // Floating printer icons, positioned relative to a 411x780 dp reference screen
    val offsets = remember {
        mutableStateListOf(
            animValuesOffset(screenWidth* -100f/411f, screenHeight* -240f/780f, 1000,1500, (screenHeight+screenWidth)*65f/1191f),
            animValuesOffset(screenWidth* -160f/411f, screenHeight* -150f/780f, 1500,1000, (screenHeight+screenWidth)*57f/1191f),
            animValuesOffset(screenWidth* 80f/411f, screenHeight* -260f/780f, 800,1600, (screenHeight+screenWidth)*58f/1191f),
            animValuesOffset(screenWidth* 150f/411f, screenHeight* -180f/780f, 1600,800, (screenHeight+screenWidth)*75f/1191f)
        )
    }

    // Keyed on `Unit`, so the view event is logged once each time the page enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit){
        Analytics(context,"OB_Support_view")
    }
    // Runs again whenever the step count changes but acts only at 5; it flips `animSwitch` rather
    // than setting it to true.
    LaunchedEffect(key1 = onBoardingSteps){
        if (onBoardingSteps==5){
            animSwitch = !animSwitch
            animValue = 0
        }
    }

    val colorTones = listOf(colorTone1,colorTone2,colorTone3)
    // Only this animation has a finished listener, and all three share the same 700 ms tween, so
    // this one callback advances `animValue` 0→1→2→0 for every arc. Each completed transition
    // changes the target, which starts the next one, so the cycle never stops once begun.
    val animColor1 by animateColorAsState(
        targetValue = when(animValue){
            0-> colorTones[0]
            1-> colorTones[1]
            else-> colorTones[2]
        },
        animationSpec = tween(700),
        finishedListener = {
            if (animValue==2){
                animValue = 0
            }else{
                animValue++
            }
        })

    // Each arc uses the same rotation shifted by one place. At `animValue` 0 the arcs take tones
    // 0, 1, 2; at 1 they take 1, 2, 0; at 2 they take 2, 0, 1. So the darkest tone moves from the
    // outer arc to the inner arc and then to the middle one.
    val animColor2 by animateColorAsState(
        targetValue = when(animValue){
            0-> colorTones[1]
            1-> colorTones[2]
            else-> colorTones[0]
        },
        animationSpec = tween(700))

    val animColor3 by animateColorAsState(
        targetValue = when(animValue){
            0-> colorTones[2]
            1-> colorTones[0]
            else-> colorTones[1]
        },
        animationSpec = tween(700))

    // `animateContentSize` smooths any size change of the page over 200 ms.
    Column(modifier = Modifier
        .fillMaxSize()
        .animateContentSize(animationSpec = tween(200, easing = LinearOutSlowInEasing)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // `weight(1f)` gives the illustration all the height the text column below does not use.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(if (designTag == 0) onb_back else newHomeScreenBG),
            contentAlignment = Alignment.Center){
            // The device frame is drawn first at half size and half alpha, so everything after it
            // sits on top.
            Image(painter = painterResource(id = R.drawable.android_frame), contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(0.5f)
                    .alpha(0.5f))

            // Bottom-centre alignment plus the bottom paddings of 60, 44 and 32 dp stack the arcs
            // from largest to smallest above the printer icon.
            Box(modifier = Modifier,
                contentAlignment = Alignment.BottomCenter) {
                // The outer 12 dp padding is applied after the width, so the drawn arc is 24 dp
                // narrower than the width given.
                Icon(
                    painter = painterResource(id = R.drawable.ic_wifi_1),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .width(135.dp)
                        .padding(12.dp),
                    tint = animColor1
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_wifi_2),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 44.dp)
                        .width(105.dp)
                        .padding(12.dp),
                    tint = animColor2
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_wifi_3),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .width(80.dp)
                        .padding(12.dp),
                    tint = animColor3
                )

                Icon(
                    painter = painterResource(id = R.drawable.print_ic),
                    contentDescription = "",
                    modifier = Modifier
                        .size(55.dp)
                        .padding(12.dp),
                    tint = if (designTag==0) themeColor else mThemeColor)
            }
//FormsStart
            offsets.forEach{ offsetVal->
                val sizeAnim by animateFloatAsState(
                    targetValue = if (animSwitch) 1f else 0f,
                    animationSpec = tween(
                        durationMillis = 450)
                )

                val infiniteTransition = rememberInfiniteTransition()

                // Each axis swings 10 dp around its base offset, 5 dp either way, and reverses at
                // each end. Because the X and Y durations differ (for example 1000 and 1500 ms),
                // the icon traces a looping path instead of a straight line.
                val offsetXAnim by infiniteTransition.animateFloat(
                    initialValue = offsetVal.offsetX.value+5f,
                    targetValue = offsetVal.offsetX.value-5f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = offsetVal.offsetXDuration,
                            easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    )
                )
                val offsetYAnim by infiniteTransition.animateFloat(
                    initialValue = offsetVal.offsetY.value+5f,
                    targetValue = offsetVal.offsetY.value-5f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = offsetVal.offsetYDuration,
                            easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    )
                )

                // The modifier order matters here. The offset moves the icon, the scale shrinks it
                // around its centre, and the circular clip and tinted background cover the full
                // size, while the 12 dp inner padding leaves a ring of background around the
                // glyph.
                Icon(painter = painterResource(id = R.drawable.print_ic),
                    contentDescription = "",
                    modifier = Modifier
                        .offset(offsetXAnim.dp, offsetYAnim.dp)
                        .scale(sizeAnim)
                        .clip(CircleShape)
                        .background(if (designTag == 0) themeColor10 else mThemeColor.copy(alpha = 0.1f))
                        .size(offsetVal.size)
                        .padding(12.dp)
                        .animateContentSize(),
                    tint = if (designTag==0) themeColor else mThemeColor)
            }
//FormsEnd
        }
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Takes the entry at index 5 of the onboarding string list as this page's heading.
            Text(text = onBoardingStrings(context)[5],
                modifier = Modifier.fillMaxWidth(0.8f), color = if (designTag==0) themeColor else mBlackShade, fontSize = 22.sp, fontFamily = bold, textAlign = TextAlign.Center)
            // The spacer keeps 20 dp between the heading and the bottom of the page.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

}
