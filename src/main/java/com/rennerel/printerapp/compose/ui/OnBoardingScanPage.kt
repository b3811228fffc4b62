/*
 * Shows the scan step of onboarding: a faded phone frame in a weighted box with a caption below
 * it. Once the step index reaches 2, a document image and a scanner bar slide in from below. A
 * single phase flag drives a repeating loop: the bar sweeps down while the document grows, then
 * the flag flips and both go back. The flag is flipped again each time the document scale
 * animation finishes. A view event is logged once when the page enters composition.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.material.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.onBoardingStrings
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.onb_back
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * designTag 0 selects the onboarding palette and untinted icon; any other value selects the
 * home-screen background and theme tint.
 */
@Composable
fun OnBoardingScanPage(designTag: Int, onBoardingSteps: Int) {
    val context = LocalContext.current
    // launch gates both animated images; animSwitch is the phase flag read by the scale, the
    // scanner offset and the scanner alpha.
    var launch by remember { mutableStateOf<Boolean>(false) }
    var animSwitch by remember { mutableStateOf<Boolean>(false) }

    // The Unit key means this runs once each time the page enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        Analytics(context, "OB_Scan_view")
    }

    // Keyed on the step, so this reruns only when the step value changes; it toggles rather than
    // sets the phase, so returning to step 2 later flips whichever phase is current.
    LaunchedEffect(onBoardingSteps) {
        if (onBoardingSteps == 2) {
            launch = true
            animSwitch = !animSwitch
        }
    }

    // Phase true grows the document to 1.5x; phase false returns it to 1x.
    val scale = if (animSwitch) 1.5f else 1f

    // The 1500 ms delay plus 350 ms duration ends together with the scanner's 350 ms delay plus
    // 1500 ms sweep, so the document grows only at the end of each sweep. The finish listener
    // flips the phase, which retargets this animation and the scanner, and that is what keeps the
    // loop repeating.
    val scaleDocument by animateFloatAsState(
        targetValue = scale,
        animationSpec = tween(durationMillis = 350, delayMillis = 1500),
        finishedListener = {
            animSwitch = !animSwitch
        }
    )

    val configuration = LocalConfiguration.current
    val screenWidth: Dp = configuration.screenWidthDp.dp
    // Kept as a plain Float so it can divide a Dp. On a 640 dp tall screen the scanner targets
    // 150*640/780 ≈ 123 dp down and -130*640/780 ≈ -107 dp up.
    val screenHeight: Float = configuration.screenHeightDp.toFloat()

    // Scanner offset scaled to the screen height relative to a 780dp reference
    val scanner by animateDpAsState(
        targetValue = ((if (animSwitch) 150 else -130).dp * screenHeight) / 780,
        animationSpec = tween(durationMillis = 1500, delayMillis = 350, easing = LinearEasing)
    )

    // Any size change of the content is animated over 200 ms instead of jumping.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 200,
                    easing = LinearOutSlowInEasing
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box all the height the caption column leaves free, so the images
        // shrink rather than push the caption off screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(if (designTag == 0) onb_back else newHomeScreenBG),
            contentAlignment = Alignment.Center
        ) {
            // The frame fills 60% of the box at half opacity as a backdrop; it is not animated.
            Image(
                painter = painterResource(id = R.drawable.android_frame),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(0.6f)
                    .alpha(0.5f)
            )
            // Each offset lambda receives the content's own height, so the document starts a full
            // height below and slides up into place.
            androidx.compose.animation.AnimatedVisibility(
                visible = launch,
                enter = slideInVertically(animationSpec = tween(durationMillis = 400), initialOffsetY = { it }),
                exit = slideOutVertically(animationSpec = tween(durationMillis = 400), targetOffsetY = { it })
            ) {
                // The padding shifts the document down within the box, and the zIndex keeps it
                // above the frame.
                Image(
                    modifier = Modifier
                        .padding(top = 45.dp)
                        .fillMaxWidth(0.5F)
                        .scale(scaleDocument)
                        .zIndex(100f),
                    painter = painterResource(id = R.drawable.scan_doc_ic),
                    contentScale = ContentScale.Fit,
                    contentDescription = ""
                )
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = launch,
                enter = slideInVertically(animationSpec = tween(durationMillis = 400), initialOffsetY = { it }),
                exit = slideOutVertically(animationSpec = tween(durationMillis = 400), targetOffsetY = { it })
            ) {
                // Alpha is 0 while the phase is false, so the bar is hidden on its way back up and
                // only the downward sweep is seen.
                Icon(
                    painter = painterResource(id = R.drawable.scan_stick_ic),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(0.55F)
                        .offset(y = scanner)
                        .zIndex(100f)
                        .alpha(
                            if (animSwitch == false) 0f else 1f
                        ),
                    tint = if (designTag == 0) Color.Unspecified else mThemeColor
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Index 2 of the onboarding strings is the caption for this scan step.
            Text(
                text = onBoardingStrings(context)[2],
                modifier = Modifier.fillMaxWidth(0.8f),
                textAlign = TextAlign.Center,
                color = if (designTag == 0) themeColor else mBlackShade,
                fontSize = 22.sp,
                fontFamily = bold
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
