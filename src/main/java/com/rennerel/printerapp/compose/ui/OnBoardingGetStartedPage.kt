/*
 * Plays a short intro for the onboarding start screen: a white rounded logo tile springs up in
 * size while five colored circles sweep across it one after another and a gray gradient ring shows
 * behind it. After 1200 ms the tile springs back, the ring fades and the title text fades and
 * slides in below. A single LaunchedEffect drives the sequence by switching three
 * MutableTransitionState targets and one scale target, which the AnimatedVisibility blocks and the
 * spring animation then follow. A designTag of 0 picks one set of backgrounds, colors and logo,
 * and any other value picks the alternate set.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.onBoardingStrings
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.anim1
import com.rennerel.printerapp.ui.theme.anim2
import com.rennerel.printerapp.ui.theme.anim3
import com.rennerel.printerapp.ui.theme.anim4
import com.rennerel.printerapp.ui.theme.anim5
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.onb_back
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white_splash
import kotlinx.coroutines.delay

@Composable
fun OnBoardingGetStartedPage(designTag: Int) {
    val context = LocalContext.current
    // Target value for the spring at the scale animation; the launched effect sets it to 1.3 and
    // later back to 1, so the tile overshoots and bounces back.
    val boxScale = remember { mutableStateOf(1f) }
    // Each state starts false, so its AnimatedVisibility content is hidden at first and plays its
    // enter transition once targetState is set to true.
    val isVisibleColorsAnim = remember { MutableTransitionState(false) }
    val isVisibleRingAnim = remember { MutableTransitionState(false) }
    val isVisibleItems = remember { MutableTransitionState(false) }

    // The Unit key runs this sequence once when the page enters composition, and recomposition
    // does not restart it. The ring's own enter transition also waits 1200 ms, the same span as
    // the delay below.
    LaunchedEffect(Unit){
        Analytics(context, "OB_GetStarted_view")
        boxScale.value = 1.3f
        isVisibleColorsAnim.targetState = true
        isVisibleRingAnim.targetState = true
        delay(1200)
        boxScale.value = 1f
        isVisibleRingAnim.targetState = false
        isVisibleItems.targetState = true
    }

    // Medium-bouncy damping with low stiffness makes each change of boxScale overshoot and settle
    // slowly rather than stop sharply.
    val scale = animateFloatAsState(
            targetValue = boxScale.value,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow
            )
        )

    // Color stops for the ring animation behind the logo
    val colorStops = arrayOf(
        0.0f to Color.Transparent,
        0.4f to Color.Transparent,
        0.7f to Color.LightGray,
        1.0f to Color.Transparent
    )

    // animateContentSize smooths the height change when the text column appears below the weighted
    // box.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 0,
                    easing = LinearOutSlowInEasing
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // weight(1f) gives this box all the height the text column leaves free, so the box shrinks
        // when the text becomes visible.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(if (designTag == 0) onb_back else newHomeScreenBG),
            contentAlignment = Alignment.Center
        ) {

            Column {
                // scale(5f) only enlarges how the 100 dp slot is drawn, not the space it takes in
                // layout, so the ring spreads well past the logo tile without pushing other
                // content.
                AnimatedVisibility(
                    visibleState = isVisibleRingAnim,
                    modifier = Modifier
                        .size(100.dp)
                        .scale(5f, 5f),
                    enter = scaleIn(animationSpec = tween(durationMillis = 200, delayMillis = 1200),
                        initialScale = 0f),
                    exit = fadeOut(targetAlpha = 0f)
                ) {
                    // With these stops the gradient stays transparent out to 40% of the radius,
                    // peaks light gray at 70% and fades out at the edge, so it reads as a ring.
                    Box(
                        modifier = Modifier
                            .size(200.dp)
                            .background(
                                Brush.radialGradient(
                                    colorStops = *colorStops
                                ), shape = CircleShape
                            ),
                    )
                }
            }



            // scale comes first in the chain, so the shadow, size and background all grow
            // together. A shadow with a nonzero elevation also clips its content to the rounded
            // shape, which keeps the oversized color circles inside the tile.
            Box(
                modifier = Modifier
                    .scale(scale.value)
                    .shadow(10.dp, shape = RoundedCornerShape(20.dp))
                    .size(100.dp)
                    .background(
                        white_splash,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .align(Alignment.Center)
            ) {
                // Delays of 0, 200, 400, 600 and 800 ms make the circles start one after another.
                // Later calls draw on top, so the last color covers the tile at the end, and with
                // a non-zero designTag that color is white.
                this.ColorEffect(isVisibleColorsAnim, 0, anim1)
                this.ColorEffect(isVisibleColorsAnim, 200, anim2)
                this.ColorEffect(isVisibleColorsAnim, 400, anim3)
                this.ColorEffect(isVisibleColorsAnim, 600, anim4)
                this.ColorEffect(isVisibleColorsAnim, 800, if (designTag == 0) anim5 else Color.White)
            }
            // This box is declared after the tile, so the logo is drawn above the tile and its
            // circles.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(3.dp),
                contentAlignment = Alignment.Center
            ) {
                val drawableRes = if(designTag == 0) R.drawable.ic_eprint_logo else  R.drawable.eprint_logo_line_v2
                // In the alternate design the logo is tinted white for 1200 ms. After that,
                // Color.Unspecified shows the drawable's own colors, at the same moment the tile
                // springs back.
                val logoColor = remember { mutableStateOf(Color.White)}
                LaunchedEffect(Unit){
                    delay(1200)
                    logoColor.value = Color.Unspecified
                }
                Icon(
                    painter = painterResource(id = drawableRes),
                    contentDescription = "",
                    tint =  if (designTag == 0) Color.Unspecified else logoColor.value
                )
            }
        }

        // Stays hidden until the launched effect sets isVisibleItems to true after the 1200 ms
        // delay.
        AnimatedVisibility(
            visibleState = isVisibleItems,
            modifier = Modifier.animateContentSize(animationSpec = tween(
                durationMillis = 200,
                delayMillis = 0,
                easing = LinearOutSlowInEasing
            )),
            enter = fadeIn(initialAlpha = 0f),
            exit = fadeOut(targetAlpha = 0f)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // animateEnterExit adds a 100-pixel upward slide and a second fade on top of the
                // parent's fadeIn. The offset is the fixed value 100 and does not depend on the
                // text's height.
                Text(
                    text = onBoardingStrings(context)[0],
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .animateEnterExit(
                            enter = slideInVertically(
                                animationSpec = tween(200),
                                initialOffsetY = { 100 }) + fadeIn(
                                animationSpec = tween(200),
                                initialAlpha = 0f
                            )
                        ),
                    color = if (designTag == 0) themeColor else mBlackShade,
                    fontSize = 22.sp,
                    fontFamily = bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))



            }
        }
    }
}


/**
 * The BoxScope receiver lets the circle use align(TopStart) inside the tile. Each circle grows
 * from scale 0 over 700 ms, starting after delayMillis. No exit transition is passed, and no shown
 * code sets the state back to false.
 */
@Composable
fun BoxScope.ColorEffect(isVisibleColorsAnim: MutableTransitionState<Boolean>, delayMillis: Int, color: Color) {
    val enterTr = scaleIn(
        animationSpec = tween(700,delayMillis = delayMillis),initialScale = 0F
    )
    // offset moves the 100 dp slot up and left by its own size, and scale(6f) then enlarges it
    // around that shifted center, so the circle expands across the tile from outside its top-left
    // corner.
    AnimatedVisibility(
        visibleState = isVisibleColorsAnim,
        modifier = Modifier
            .size(100.dp)
            .offset((-100).dp, (-100).dp)
            .scale(6f, 6f),
        enter = enterTr
    ) {

        // clip(CircleShape) comes before background, so the fill is round rather than square.
        Box(
            modifier = Modifier
                .size(3000.dp)
                .clip(CircleShape)
                .background(color)
                .align(Alignment.TopStart),
        )
    }
}
