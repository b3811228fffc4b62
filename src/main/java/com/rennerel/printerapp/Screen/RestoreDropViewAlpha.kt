/*
 * Animates dropViewAlpha back to 1 over 300 ms and suspends until it finishes, the same target and
 * timing as fadeDropViewIn.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun restoreDropViewAlpha(dropViewAlpha: Animatable<Float, AnimationVector1D>) {
    dropViewAlpha.animateTo(1f, tween(300))
}
