/*
 * Supplies a navigation exit transition, shaped like Navigation Compose's exitTransition lambda,
 * as a fade-out on a tween.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object FadeOutExitTransition {
    // Zero-length fade, so the screen switches instantly
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The result is the same for every scope; a nonzero durationMillis would fade the old
        // screen to transparent.
        return fadeOut(animationSpec = tween(durationMillis = 0))
    }
}
