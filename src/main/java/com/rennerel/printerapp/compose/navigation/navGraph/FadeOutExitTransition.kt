package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

// FadeOut Transition 2
object FadeOutExitTransition {
    // Define the fade-out transition with an instant animation spec
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // A 0 ms tween finishes the fade at once, so the leaving screen drops from full to zero
        // alpha with no visible fading.
        return fadeOut(
            animationSpec = tween(
                durationMillis = 0 // Duration of the animation (instant)
            )
        )
    }
}
