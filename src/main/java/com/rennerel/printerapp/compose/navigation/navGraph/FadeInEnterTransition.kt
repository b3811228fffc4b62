/*
 * Supplies a navigation enter transition whose fade runs over a zero-millisecond tween, so an
 * entering destination appears at once.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

val FadeInEnterTransition: (
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
) = { fadeIn(animationSpec = tween(0)) }
