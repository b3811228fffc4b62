/*
 * Shows an onboarding page where a central logo sits over a cluster of six source icons, and
 * everything springs into a spread-out layout once the onboarding step reaches 1. That step drives
 * a single `launch` flag. The flag drives the logo's shrink, the fade-in of a phone frame, and
 * each icon's offset and shadow, so all of them move together. Icon positions are given against a
 * 411 × 780 dp reference screen and scaled to the real one. `designTag` 0 selects one set of
 * drawables and colours; any other value selects the alternate set.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.onBoardingStrings
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.NewHomeScreenBG
import com.rennerel.printerapp.ui.theme.onb_back
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white
import kotlinx.coroutines.delay

@Composable
fun OnBoardingImportPage(designTag: Int, onBoardingSteps: Int) {
    val context = LocalContext.current
    // The one flag every animation here reads. This file only ever sets it to true, so once the
    // icons spread out they stay spread out.
    var launch by remember { mutableStateOf(false) }
    val isVisibleItems = remember { MutableTransitionState(false) }

    val configuration = LocalConfiguration.current
    // Screen size in dp. Hard-coded positions are scaled by screenWidth/411 and screenHeight/780.
    // For example, on a 360 dp wide screen the first icon's X offset is -160 × 360 / 411 ≈ -140.1
    // dp.
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp

    // Define animation values
    val animationState = remember {
        // Six icons: three with negative X offsets (left side, top to bottom) and three with
        // positive X offsets (right side). `remember` has no keys, so the offsets and drawables
        // are fixed from the screen size and `designTag` seen on first composition.
        mutableStateListOf(
            animValues(
                offsetX = ((-160f * screenWidth) / 411f).dp,
                offsetY = ((-155f * screenHeight) / 780f).dp,
                image = if (designTag == 0) R.drawable.scanner_watermark else R.drawable.ic_camera_v2
            ),
            animValues(
                offsetX = ((-140f * screenWidth) / 411f).dp,
                offsetY = ((0f * screenHeight) / 780f).dp,
                image = if (designTag == 0) R.drawable.bluefolder_ic else R.drawable.bluefolder_ic_v2
            ),
            animValues(
                offsetX = ((-110f * screenWidth) / 411f).dp,
                offsetY = ((140f * screenHeight) / 780f).dp,
                image = if (designTag == 0) R.drawable.gdrive_ic else R.drawable.gdrive_ic_v2
            ),
            animValues(
                offsetX = ((150f * screenWidth) / 411f).dp,
                offsetY = ((-155f * screenHeight) / 780f).dp,
                image =  if (designTag == 0) R.drawable.web_onb_ic else R.drawable.web_onb_ic_v2
            ),
            animValues(
                offsetX = ((135f * screenWidth) / 411f).dp,
                offsetY = ((0f * screenHeight) / 780f).dp,
                image = if (designTag == 0) R.drawable.photos_onb_ic else R.drawable.photos_onb_ic_v2
            ),
            animValues(
                offsetX = ((155f * screenWidth) / 411f).dp,
                offsetY = ((140f * screenHeight) / 780f).dp,
                image = if (designTag == 0) R.drawable.clipboard_onb_ic else R.drawable.clipboard_onb_ic_v2
            )
        )
    }

    // Keyed on Unit, so the view event is logged once when this page enters composition, not each
    // time `onBoardingSteps` changes.
    LaunchedEffect(Unit) {
        Analytics(context, "OB_Import_view")
        delay(1200)
        isVisibleItems.targetState = true
    }

    // Animate scaling of the logo
    val scale by animateFloatAsState(
        targetValue = if (launch) 0.63f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
    )

    // Start the animation once this onboarding step is reached
    LaunchedEffect(onBoardingSteps) {
        // Only the value 1 starts the animation. Any other value leaves `launch` as it was, so the
        // layout never collapses back.
        if (onBoardingSteps == 1) {
            launch = true
        }
    }

    // Takes the frame to half opacity over 400 ms. This stacks with the fade and scale that
    // `AnimatedVisibility` applies below.
    val androidFrameAlpha by animateFloatAsState(
        targetValue = if (launch) 0.50f else 0.0f,
        animationSpec = tween(durationMillis = 400)
    )

    // Layout with onboarding design
    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(
                animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing)
            )
    ) {
        // `weight(1f)` gives this animated area all the height left after the text column beneath
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(if (designTag == 0) onb_back else NewHomeScreenBG),
            contentAlignment = Alignment.Center
        ) {
            Column {

                // The frame is not in the layout at all until `launch` is true.
                AnimatedVisibility(
                    visible = launch,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() +  scaleOut()
                ) {
                    // Sized to half of the available space, behind the icons and logo because it
                    // is drawn first.
                    Image(
                        painter = painterResource(R.drawable.android_frame),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(0.5f).alpha(androidFrameAlpha)
                    )
                }
            }


            // Animate and display multiple images
            animationState.forEachIndexed { _, value ->
                val offsetX by animateDpAsState(
                    targetValue = if (launch) value.offsetX else 0.dp,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
                )
                // Uses the same underdamped spring as the X offset and the logo (damping 0.5,
                // stiffness 200). Each icon overshoots and bounces into place in step with the
                // logo shrinking.
                val offsetY by animateDpAsState(
                    targetValue = if (launch) value.offsetY else 0.dp,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
                )
                // Icons start with no shadow while stacked under the logo at the centre. The
                // shadow grows to 30 dp as they move out.
                val shadow by animateDpAsState(
                    targetValue = if (launch) 30.dp else 0.dp,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
                )

                // Infinite transition for size animations
                val iconSize by rememberInfiniteTransition().animateFloat(
                    initialValue = (77f * screenWidth) / 411,
                    targetValue = (70f * screenWidth) / 411,
                    animationSpec = infiniteRepeatable(
                        animation = tween((1000..1500).random(), easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    )
                )

                // Modifier order matters here. The offset comes first so the whole card moves. The
                // shadow is applied before the clip so the shadow is not cut off. The padding
                // comes after the white background, leaving a 12 dp white margin around the icon.
                // Size pulses between 77 × w/411 and 70 × w/411 dp, which is 77 to 70 dp at a
                // width of 411, or about 67.4 to 61.3 dp at 360. Each icon draws a random tween
                // length between 1000 and 1500 ms, so the pulses drift out of phase.
                Box(
                    Modifier
                        .offset(x = offsetX, y = offsetY)
                        .shadow(shadow, shape = RoundedCornerShape(17.dp))
                        .clip(RoundedCornerShape(17.dp))
                        .size(iconSize.dp)
                        .background(white)
                        .padding(12.dp)
                ) {
                    // Fills the padded interior of the white card.
                    Image(
                        painter = painterResource(id = value.image),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            // Logo animation using scale
            Box(
                modifier = Modifier
                    .scale(scale)
                    .shadow(
                        elevation = 10.dp,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .size((screenWidth * 100f / 411).dp)
                    .background(
                        color = if (designTag == 0) themeColor else Color.White,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .align(Alignment.Center)
                    .padding(3.dp),
                contentAlignment = Alignment.Center
            ) {
                // The logo box is drawn after the icons, so it covers them while they all sit at
                // zero offset in the centre. The box is screenWidth × 100/411 dp, which is 100 dp
                // on a 411 dp screen. Its scale animates to 0.63 when launched, about 63 dp on
                // that screen.
                Image(
                    painter = painterResource(id = if (designTag == 0) R.drawable.ic_eprint_logo else R.drawable.eprint_logo_line_v2),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // Column for text and spacing
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Takes the entry at index 1 of the onboarding strings for this page's title, limited
            // to 80% of the width and centred.
            Text(
                text = onBoardingStrings(context)[1],
                modifier = Modifier.fillMaxWidth(fraction = 0.8f),
                color = if (designTag == 0) themeColor else MBlackShade,
                fontSize = 22.sp,
                fontFamily = bold,
                textAlign = TextAlign.Center
            )
            // Keeps a 20 dp gap between the title and the bottom edge.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
