/*
 * Supplies a navigation enter transition, shaped like Navigation Compose's enterTransition lambda,
 * as a fade-in on a tween.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeInEnterTransition {
    // Zero-length fade, so the screen switches instantly
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The result is the same for every scope; a nonzero durationMillis would fade in from
        // transparent.
        return fadeIn(animationSpec = tween(durationMillis = 0))
    }
}
