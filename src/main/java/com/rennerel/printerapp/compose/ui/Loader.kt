/*
 * Shows a modal dialog holding a small white rounded card with a Lottie animation from a raw
 * resource that loops until the dialog leaves composition. The dismiss callback is empty, so the
 * dialog stays up until the caller stops composing Loader.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.rennerel.printerapp.R

@Composable
fun Loader() {
    // The composition loads asynchronously and is remembered across recompositions, so the
    // animation draws nothing until loading finishes.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))
    Dialog(
        onDismissRequest = {
        }
    ) {
        Box(
            modifier = Modifier
                .size(68.dp)
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))
        ) {
            // The animation is sized at 102dp and scaled by 1.4 inside a 68dp box, so it is drawn
            // larger than the card behind it.
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier
                    .size(102.dp)
                    .scale(1.4f)
                    .padding(bottom = 5.dp)
                    .align(Alignment.Center),
                iterations = LottieConstants.IterateForever
            )
        }
    }
}
