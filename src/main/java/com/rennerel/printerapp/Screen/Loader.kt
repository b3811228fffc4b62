/*
 * Shows a modal dialog holding a small white rounded card with a Lottie animation from the raw
 * loader resource, looping forever. The dialog stays up for as long as Loader is in composition.
 * Its dismiss callback does nothing, so only the caller can close it, by no longer composing
 * Loader.
 */
package com.rennerel.printerapp.Screen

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
fun Loader(setShowDialog: Boolean = true){
    // The composition is null until the raw resource is parsed, so the card shows nothing at
    // first, and remember keeps the result across recompositions.
    val preloaderLottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))
    Dialog(onDismissRequest = { }) {
        Box(
            Modifier
                .size(68.dp)
                .background(Color.White, shape = RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The 68dp box limits the requested 102dp, then scale 1.4 draws it about 95dp wide
            // around its centre, spilling past the card.
            LottieAnimation(
                modifier = Modifier
                    .size(102.dp)
                    .scale(1.4f)
                    .padding(bottom = 5.dp)
                    .align(alignment = Alignment.Center)
                        ,
                composition = preloaderLottieComposition,
                isPlaying = true,
                iterations = LottieConstants.IterateForever,
                restartOnPlay = true
            )
        }


    }
}
