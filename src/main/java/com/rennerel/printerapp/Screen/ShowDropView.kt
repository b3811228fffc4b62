/*
 * Suspends while dropViewAlpha animates to full opacity over a 300 ms tween, making the drop view
 * visible.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun showDropView(dropViewAlpha: Animatable<Float, AnimationVector1D>) {
    dropViewAlpha.animateTo(1f, tween(300))
}
