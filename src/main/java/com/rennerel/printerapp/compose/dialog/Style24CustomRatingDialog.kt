/*
 * Shows a bottom-anchored prompt that slides up into view on first composition and asks how the
 * app is working for the user, with a yes and a no button. A full-screen transparent layer catches
 * every touch behind the card, and the card stacks an icon, the question and the two buttons from
 * top to bottom. The buttons only invoke the yes or no callback; the dialog never hides itself, so
 * removing it from composition is up to the caller.
 */
package com.rennerel.printerapp.compose.dialog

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
 * yes and no are called on every tap of their button, with no debouncing, so a quick double tap
 * calls them twice.
 */
@Composable
fun Style24CustomRatingDialog(
    yes: () -> Unit,
    no: () -> Unit
) {
    // Starting the state at false and targeting true makes the enter animation play once on first
    // composition; remember keeps the same state across recompositions so it does not replay. The
    // exit transition runs only if targetState later becomes false, and nothing in this function
    // sets it.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // The slide lambdas ignore the measured height and always use 1000 px, so the card starts 1000
    // px below its place. Because initialScale is 1f the entrance is a pure 400 ms slide. On exit
    // the card slides down while shrinking to 0.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInVertically(
            animationSpec = tween(400),
            initialOffsetY = { 1000 },
        ) + scaleIn(
            animationSpec = tween(400),
            initialScale = 1f
        ),
        exit = slideOutVertically(
            animationSpec = tween(400),
            targetOffsetY = { 1000 },
        ) + scaleOut(
            animationSpec = tween(400),
            targetScale = 0f
        )
    ) {
        // zIndex 20 draws this layer above lower-indexed siblings in the same parent. The empty
        // clickable with no indication consumes taps anywhere on screen so they do not reach
        // content underneath, without showing a ripple. BottomCenter pins the card to the bottom
        // edge.
        Box(
            modifier = Modifier
                .zIndex(20f)
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The card has its own silent clickable so taps on its empty areas are consumed rather
            // than treated as taps on the backdrop. clickable comes before background, so the
            // touch area is the full rectangle, not the 18 dp rounded shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null, onClick = {}
                    )

                    .background(dialogBg, RoundedCornerShape(18.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(
                    painter = painterResource(id = R.drawable.heart_balloon),
                    contentDescription = "",
                    modifier = Modifier.size(82.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(R.string.how_is_app_working_for_you),
                    color = blackFont,
                    fontSize = 20.sp,
                    fontFamily = bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(37.dp))
                // fillMaxWidth(0.55f) makes each button 55 percent of the card width, for example
                // about 198 dp on a 360 dp wide card.
                Button(
                    onClick = { yes() },
                    modifier = Modifier.fillMaxWidth(0.55f),
                    elevation = ButtonDefaults.noElevation(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = themeColor,
                        contentColor = Color.White,
                        disabledBackgroundColor = themeColor,
                        disabledContentColor = themeColor
                    )
                ) {

                    Text(
                        text = stringResource(R.string.yes),
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // A white background with fontBlack2 text marks this as the secondary choice next
                // to the themeColor button above.
                Button(
                    onClick = { no() },
                    modifier = Modifier.fillMaxWidth(0.55f),
                    elevation = ButtonDefaults.noElevation(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = fontBlack2,
                        disabledBackgroundColor = Color.White,
                        disabledContentColor = Color.White
                    )
                ) {

                    Text(
                        text = stringResource(R.string.no),
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // The bottom spacer keeps the no button clear of the card's lower rounded edge.
                Spacer(modifier = Modifier.height(25.dp))
            }
        }

    }
}
