/*
 * Draws the body of a rating prompt: a rounded card with a centred title over a row of two looping
 * Lottie thumb animations. Each animation is a 53dp tap target that passes its tap straight to a
 * callback from the caller. Apart from what Compose remembers, the code keeps no state, so what
 * follows a tap is up to the caller. Neither target is disabled after a tap, so each callback runs
 * once per tap.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.blackFont
import com.rennerel.printerapp.ui.theme.dialogBg

/**
 * Rating prompt content: the thumb-down animation invokes no and the thumb-up animation invokes
 * yes. Nothing here closes the dialog.
 */
@Composable
fun Style4CustomRatingDialog(
    yes: () -> Unit,
    no: () -> Unit) {

    // IntrinsicSize.Max sizes the card to its widest child's intrinsic width, which includes the
    // title and its padding. Because of that, the fillMaxWidth row below spans only the card's
    // width and not the whole screen.
    Column(modifier = Modifier
        .background(dialogBg, shape = RoundedCornerShape(15.dp))
        .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

        // The 17, 20 and 25dp spacers set the gaps above the title, between the title and the
        // icons, and below the icons.
        Spacer(modifier = Modifier.height(17.dp))
        // The 38dp padding on each side counts toward the intrinsic width that sets the card
        // width.
        Text(text = "Enjoying Printer App?",
            modifier = Modifier.padding(horizontal = 38.dp),
            color = blackFont, fontSize = 20.sp,
            fontFamily = bold, textAlign = TextAlign.Center)

        // This is the gap between the title and the row of icons.
        Spacer(modifier = Modifier.height(20.dp))
        // SpaceEvenly splits the leftover width into three equal gaps. For example, a 300dp card
        // minus two 53dp icons leaves 194dp, so each gap is about 64.7dp. Both icons are 53dp
        // tall, so Top alignment has no visible effect.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // composition.value stays null until the raw resource loads, but the 53dp clickable
            // box is laid out either way.
            val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.thumb_down))
            // Remembered so the same source survives recomposition; with indication null, taps
            // show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // isPlaying with IterateForever keeps the animation looping for as long as the dialog
            // is shown.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.size(53.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = no
                    ),
                isPlaying = true,
                restartOnPlay = true,
                iterations = LottieConstants.IterateForever,
            )

            // The thumb-up icon gets its own composition and interaction source.
            val composition2 = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.thumb_up))
            // With a separate source, the press state of each icon stays independent of the other.
            val interactionSource2 = remember { MutableInteractionSource() }
            // Because isPlaying never changes from true, restartOnPlay does not come into play
            // after the first start.
            LottieAnimation(
                composition = composition2.value,
                modifier = Modifier.size(53.dp)
                    .clickable(
                        interactionSource = interactionSource2,
                        indication = null,
                        onClick = yes
                    ),
                isPlaying = true,
                restartOnPlay = true,
                iterations = LottieConstants.IterateForever,
            )
        }
        // This bottom spacer closes the card below the icons.
        Spacer(modifier = Modifier.height(25.dp))

    }
}
