package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

// Define a reusable fade-in transition for a navigation destination
object FadeInTransition {
    // Define the fade-in transition with an instant animation spec
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // With durationMillis = 0, the entering screen jumps from zero to full alpha in one step,
        // so no fade is seen.
        return fadeIn(
            animationSpec = tween(
                durationMillis = 0 // Duration of the animation (instant)
            )
        )
    }
}
