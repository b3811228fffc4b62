/*
 * Full-screen placeholder for an empty page list: a looping Lottie animation above two centered
 * lines of text, with colors switched by designTag. It is declared on AnimatedVisibilityScope, so
 * it can only be called inside AnimatedVisibility content, though the receiver is not otherwise
 * used here.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.screenBackColor

@Composable
fun AnimatedVisibilityScope.EmptyState(
    designTag:Int,
    animSpecComposition:LottieCompositionResult
) {
    // designTag 0 takes screenBackColor and any other value takes newHomeScreenBG. Both texts
    // below follow the same split between Color.Black and mBlackShade.
    Column(
        Modifier
            .fillMaxSize()
            .background(if (designTag == 0) screenBackColor else newHomeScreenBG),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The composition comes from the caller's loaded result. isPlaying with IterateForever
        // keeps it looping for as long as this placeholder stays composed.
        LottieAnimation(
            composition = animSpecComposition.value,
            modifier = Modifier.size(100.dp),
            isPlaying = true,
            restartOnPlay = true,
            iterations = LottieConstants.IterateForever
        )

        Text(
            text = stringResource(R.string.oops),
            color = if (designTag == 0) Color.Black else mBlackShade,
            fontSize = 21.sp,
            fontFamily = regular
        )

        // Fixed 10dp gap between the 21sp heading and the 15sp hint.
        Spacer(Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.please_add_page_to_proceed),
            color = if (designTag == 0) Color.Black else mBlackShade,
            fontSize = 15.sp,
            fontFamily = regular
        )
    }
}
