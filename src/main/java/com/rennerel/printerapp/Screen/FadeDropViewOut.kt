/*
 * Suspends until dropViewAlpha animates to 0 over 300 ms, leaving the drop view fully transparent.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun fadeDropViewOut(dropViewAlpha: Animatable<Float, AnimationVector1D>) {
    dropViewAlpha.animateTo(0f, tween(300))
}
