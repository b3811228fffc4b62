/*
 * Shows a rating prompt anchored to the bottom of the screen that slides up when it first appears,
 * asks how the app is working, and offers two buttons that call the caller's yes or no callbacks.
 * A full-screen Box under the card takes every tap, so the screen behind cannot be touched while
 * the prompt is composed. The buttons only run the callbacks, so hiding the dialog after a choice
 * is left to the caller.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.noElevation
import com.rennerel.printerapp.ui.theme.blackFont
import com.rennerel.printerapp.ui.theme.dialogBg
import com.rennerel.printerapp.ui.theme.fontBlack2
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * yes runs from the "Awesome" button and no from the "Not really" button.
 */
@Composable
fun Style24CustomRatingDialog(
    yes: () -> Unit,
    no: () -> Unit
) {
    // The state starts at false and its target is set to true at once, so the enter animation
    // plays when the dialog first composes. remember keeps that state across recompositions, so
    // the animation does not replay. The content slides up from 1000 px below over 400 ms.
    // initialScale = 1F means scaleIn adds no visible growth.
    AnimatedVisibility(
        visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
        enter = slideInVertically (
            initialOffsetY = {1000},
            animationSpec = tween(400)
        ) + scaleIn(
            initialScale = 1F,
            animationSpec = tween(400)
        ),
        exit = slideOutVertically (
            targetOffsetY = {1000},
            animationSpec = tween(400)
        ) + scaleOut(
            targetScale = 0F,
            animationSpec = tween(400)
        )
    ) {
        // The empty clickable with null indication takes taps anywhere on screen without a ripple,
        // so they never reach content beneath. zIndex(20f) draws this Box above lower-indexed
        // siblings in the same parent. BottomCenter places the card at the bottom edge.
        Box(
            modifier = Modifier
                .zIndex(20f)
                .fillMaxSize()
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null
                ) {},
            contentAlignment = Alignment.BottomCenter
        ) {
            // The card also takes its own taps silently with an empty handler, so a tap on its
            // blank areas does nothing. The rounded shape applies to the background only.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                    ) {}
                    .background(dialogBg,RoundedCornerShape(18.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // Color.Unspecified leaves the drawable in its own colours instead of tinting it
                // with the content colour.
                Icon(
                    painter = painterResource(id = R.drawable.heart_balloon),
                    contentDescription = "",
                    modifier = Modifier.size(82.dp),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.height(15.dp))

                Text(
                    text = "How is app working\nfor you?",
                    color = blackFont,
                    fontSize = 20.sp, 
                    fontFamily = bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(37.dp))

                // 0.55F makes the button 55% of the card width, so a 360dp card gives a 198dp
                // button. enabled is not passed, so the button uses the library default. The
                // disabled colours only matter if that default is changed.
                Button(
                    onClick = yes,
                    modifier = Modifier.fillMaxWidth(0.55F),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = themeColor,
                        contentColor = Color.White,
                        disabledBackgroundColor = themeColor,
                        disabledContentColor = themeColor
                    ),
                    elevation = ButtonDefaults.noElevation()
                ) {
                    // This vertical padding adds to the button's own content padding, which makes
                    // the button taller.
                    Text(
                        text = "Awesome",
                        fontFamily = bold,
                        fontSize = 15.sp,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                // Same size and shape as the first button, but white with dark text, so it reads
                // as the secondary choice against dialogBg.
                Button(
                    onClick = no,
                    modifier = Modifier.fillMaxWidth(0.55F),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = fontBlack2,
                        disabledBackgroundColor = Color.White,
                        disabledContentColor = Color.White
                    ),
                    elevation = ButtonDefaults.noElevation()
                ) {
                    Text(
                        text = "Not really",
                        fontFamily = bold,
                        fontSize = 15.sp,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }

                // Bottom gap so the second button does not sit on the card's lower edge.
                Spacer(modifier = Modifier.height(25.dp))
            }
        }
    }
}
