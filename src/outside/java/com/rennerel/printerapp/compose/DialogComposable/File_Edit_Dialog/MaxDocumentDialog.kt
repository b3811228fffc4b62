/*
 * Shows a modal alert saying the document has hit its page limit, with a single OK button that
 * closes it. MaxDocumentDialog wraps a card in a full-width Dialog, plays a slide-up entry
 * animation, and picks one of two card layouts by designTag. Both cards send OK taps, back presses
 * and outside taps to the same onDismiss callback. The dialog keeps no visibility state of its
 * own, so it stays on screen until the caller stops composing it after onDismiss.
 */
package com.rennerel.printerapp.compose.DialogComposable.File_Edit_Dialog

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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor10
import com.rennerel.printerapp.ui.theme.themeColorOld

/**
 * designTag only chooses the card's look. onDismiss is the single exit path and is passed
 * unchanged to whichever card is shown.
 */
@Composable
fun MaxDocumentDialog(designTag: Int ,onDismiss:() -> Unit){

    //Dialog Animations
    val buttonClicked = remember { MutableTransitionState(false) }
    // The state starts at false and its target is set to true here, so AnimatedVisibility plays
    // the enter transition the first time the dialog appears. Later recompositions write the same
    // value again, so the animation does not restart.
    buttonClicked.targetState = true

    // With usePlatformDefaultWidth off, the cards' fillMaxWidth spans the whole window width,
    // minus their own 4 dp outer padding, instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = { onDismiss.invoke() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Both offsets equal the content height, so the card rises from just below its final spot.
        // The entry scale of 1f means it does not grow; on exit it slides down and shrinks to 0,
        // all over 400 ms.
        AnimatedVisibility(
            visibleState = buttonClicked,
            enter = slideInVertically(
                initialOffsetY = { it }, animationSpec = tween(400)
            ) + scaleIn(
                animationSpec = tween(400), initialScale = 1f,
            ), exit = slideOutVertically(
                targetOffsetY = { it }, animationSpec = tween(400)
            ) + scaleOut(
                animationSpec = tween(400), targetScale = 0f,
            )
        ){
            // Only tag 1 picks the variant; every other value, including 0 or negatives, shows the
            // default card.
            if (designTag == 1) {
                VariantMaxDocAlert(
                    onDismiss = {
                        onDismiss.invoke()
                    }
                )
            } else {
                DefaultMaxDocAlert(
                    onDismiss = {
                        onDismiss.invoke()
                    }
                )
            }
        }
    }
}

/**
 * This is the tag-1 card. Only its top corners are rounded, and it uses larger text and
 * mThemeColor for the icon and button.
 */
@Composable
fun VariantMaxDocAlert(
    onDismiss:() -> Unit
){

    // Modifier order matters: the first padding stays outside the tap area and white background,
    // and the last padding insets the content inside it.
    val modifier = Modifier.padding(4.dp)
        .fillMaxWidth()
        .clickNoAnim { }
        .background(
            color = Color.White,
            RoundedCornerShape(
                topStart = 30.dp,
                topEnd = 30.dp
            )
        )
        .padding(
            horizontal = 28.dp,
            vertical = 30.dp
        )

    // Stacks the icon, title, message and OK button from the top, each centred horizontally, with
    // fixed spacers between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 10 dp padding is applied after the 60 dp size and circle background, so the glyph
        // draws in the inner 40 dp (60 − 2 × 10) and leaves a tinted ring around it.
        Icon(
            painter = painterResource(id = R.drawable.alertsign_ic),
            contentDescription = "delete dialog icon",
            modifier = Modifier.size(60.dp).background(themeColor10, CircleShape).padding(10.dp),
            tint = mThemeColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(text = stringResource(R.string.alert),
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = bold
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The page count here is only text from the string resource; this dialog checks no page
        // numbers.
        Text(text = stringResource(R.string.maximum_page_limit_exceeded_you_cannot_add_more_than_50_pages_to_this_document),
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = regular,
            textAlign = TextAlign.Center
        )

        // This gap is the only space between the message and the button, so a long message pushes
        // the button further down the card.
        Spacer(modifier = Modifier.height(25.dp))

        // Clipping before background and clickable keeps both the fill and the ripple inside the
        // pill shape.
        Row(modifier = Modifier
            .height(62.dp)
            .fillMaxWidth()
            .clip(CircleShape)
            .background(mThemeColor)
            .clickable {
                // OK calls the same callback as a back press or outside tap, so the caller handles
                // every close the same way.
                onDismiss.invoke()
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The white label sits on the mThemeColor pill and is centred by the Row's arrangement
            // and alignment.
            Text(text = stringResource(R.string.ok),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = bold)
        }

    }
}

/**
 * This card is used for every designTag except 1. It has the same layout as the variant, but with
 * all four corners rounded at 15 dp, smaller type, and themeColor instead of mThemeColor.
 */
@Composable
fun DefaultMaxDocAlert(
    onDismiss: () -> Unit
){

    // The empty handler with no indication takes taps on the card without showing a ripple.
    val modifier = Modifier.padding(4.dp)
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { }
        .background(
            color = Color.White,
            RoundedCornerShape(15.dp)
        )
        .padding(21.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 63 dp size minus 10 dp padding on each side leaves a 43 dp glyph inside the tinted
        // circle.
        Icon(
            painter = painterResource(id = R.drawable.alertsign_ic),
            contentDescription = "delete dialog icon", modifier = Modifier.size(63.dp).background(themeColor10, CircleShape).padding(10.dp),
            tint = themeColor
        )
        
        Spacer(modifier = Modifier.height(15.dp))

        // The title uses themeColorOld, while the message and button use themeColor, so the two
        // can be changed separately in the theme.
        Text(text = stringResource(R.string.alert),
            color = themeColorOld,
            fontSize = 20.sp,
            fontFamily = bold
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(text = stringResource(R.string.maximum_page_limit_exceeded_you_cannot_add_more_than_50_pages_to_this_document),
            color = themeColor,
            fontSize = 16.sp,
            fontFamily = regular,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(20.dp))

        // As in the variant, clipping comes before the background and clickable so that both stay
        // inside the 57 dp pill.
        Row(modifier = Modifier
            .height(57.dp)
            .fillMaxWidth()
            .clip(CircleShape)
            .background(themeColor)
            .clickable {
                // This is the same callback used for a back press or outside tap, so the caller
                // cannot tell an OK tap apart from any other close.
                onDismiss.invoke()
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(text = stringResource(R.string.ok),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = bold)
        }

    }

}
