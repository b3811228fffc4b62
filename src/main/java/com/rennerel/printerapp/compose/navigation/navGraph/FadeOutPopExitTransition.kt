package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

// FadeOut Transition 4
object FadeOutPopExitTransition {
    // Define the fade-out transition with an instant animation spec
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // This is the same 0 ms fade-out as FadeOutExitTransition. The leaving screen disappears at
        // once rather than fading over several frames.
        return fadeOut(
            animationSpec = tween(
                durationMillis = 0 // Duration of the animation (instant)
            )
        )
    }
}
