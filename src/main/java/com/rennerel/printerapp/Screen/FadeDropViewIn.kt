/*
 * Suspends while dropViewAlpha animates to fully opaque over a 300 ms tween.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun fadeDropViewIn(dropViewAlpha: Animatable<Float, AnimationVector1D>) {
    dropViewAlpha.animateTo(1f, tween(300))
}
