/*
 * Supplies the enter transition for navigation destinations: a fade-in on a zero-length tween, so
 * the new screen appears at once with no visible fade. The scope argument is not read.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object RootNavFadeInTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = fadeIn(
        animationSpec = tween(0)
    )
}
