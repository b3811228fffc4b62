/*
 * Shows a full-screen dialog whose card slides up from below, holding an alert icon, a heading, a
 * centred message and a pill-shaped close button. designTag selects one of two looks: 0 gives an
 * inset card with all corners rounded and one colour set, and any other value gives an
 * edge-to-edge card with only the top corners rounded and another colour set. Both the dialog's
 * dismiss request and the close button call onDismiss. The visibility state here only ever targets
 * true, so hiding the dialog is left to the caller.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor10
import com.rennerel.printerapp.ui.theme.themeColorOld

@Composable
fun ClipboardDialog(designTag: Int, onDismiss:()-> Unit)
{
    // The state starts at false with a target of true, so AnimatedVisibility plays the enter
    // animation on first composition. remember keeps that state across recompositions, so the
    // slide does not restart.
    var visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // With usePlatformDefaultWidth set to false, the content can span the full window width. The
    // fillMaxSize backdrop and the flush bottom card for non-zero designTag both depend on this.
    Dialog(onDismissRequest = {onDismiss.invoke()}, properties = DialogProperties(usePlatformDefaultWidth = false)) {

        // On entry the card slides up from 1000 px below over 400 ms; scaleIn with initialScale 1f
        // adds no visible scaling, so only the slide shows. On exit it slides 1000 px down while
        // shrinking to 0 over the same 400 ms.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 400
                ),
                initialOffsetY = { 1000 }
            ) + scaleIn(animationSpec = tween(400), initialScale = 1f),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 400
                ),
                targetOffsetY = { 1000 }
            ) + scaleOut(animationSpec = tween(400), targetScale = 0f)
        ) {

                // The box fills the dialog window and pins the card to the bottom centre. Its
                // clickable has no indication and an empty handler, so taps on the backdrop are
                // consumed with no ripple and no action.
                Box(modifier = Modifier
                    .zIndex(20f)
                    .fillMaxSize()
                    .clickable(interactionSource = remember {
                        MutableInteractionSource()
                    }, indication = null) {

                    }, contentAlignment = Alignment.BottomCenter
                ) {


                    // For example, designTag 0 gives 15 dp on every corner, while designTag 1
                    // gives 30 dp on the top corners and square bottom corners, matching the zero
                    // outer padding below.
                    val shape =
                        if (designTag == 0) RoundedCornerShape(15.dp) else RoundedCornerShape(
                            topStart = 30.dp,
                            topEnd = 30.dp
                        )




                    // Modifier order matters here. The first padding sits outside the white
                    // background, leaving a 4 dp gap around the card only for design 0. The 21 dp
                    // padding after the background insets the content inside the card. The empty
                    // clickable absorbs taps on the card without a ripple.
                    Column(
                        modifier = Modifier
                            .padding(if (designTag == 0) 4.dp else 0.dp)
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { }
                            .background(
                                Color.White,
                                shape
                            )
                            .padding(21.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The circle is painted at the full size, and the 10 dp padding then
                        // shrinks the drawn icon inside it. For design 0 the icon area is 63 −
                        // 2×10 = 43 dp.
                        Icon(
                            painter = painterResource(R.drawable.alertsign_ic),
                            contentDescription = "",
                            modifier = Modifier
                                .size(if (designTag == 0) 63.dp else 60.dp)
                                .background(
                                    if (designTag == 0) themeColor10 else mThemeColor.copy(alpha = 0.1f),
                                    CircleShape
                                )
                                .padding(10.dp),
                            tint = if (designTag == 0) themeColor else mThemeColor
                        )
                        Spacer(Modifier.height(15.dp))

                        // The heading uses the empty_clipboard string at 20 sp bold, with its
                        // colour chosen by designTag like the other elements.
                        Text(
                            stringResource(id = R.string.empty_clipboard),
                            color = if (designTag == 0) themeColorOld else Color.Black,
                            fontSize = 20.sp,
                            fontFamily = bold
                        )

                        Spacer(Modifier.height(10.dp))


                        // The body message is centred so that wrapped lines stay balanced under
                        // the heading.
                        Text(
                            stringResource(id = R.string.empty_toast_error),
                            color = if (designTag == 0) themeColorOld else Color.Black,
                            fontSize = 16.sp,
                            fontFamily = regular,
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.height(20.dp))

                        // clip comes before background and clickable, so both the fill and the
                        // touch ripple take the pill shape. The whole 57 dp row is the tap target,
                        // and it calls the same onDismiss used by the dialog's own dismiss
                        // request.
                        Row(
                            Modifier
                                .height(57.dp)
                                .fillMaxWidth()
                                .clip(CircleShape)
                                .background(if (designTag == 0) themeColor else mThemeColor)
                                .clickable { onDismiss()
                                           },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The white label sits on the theme-coloured fill chosen by designTag.
                            Text(
                                stringResource(id = R.string.close),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = bold
                            )
                        }
                    }
                }
        }


    }

}
