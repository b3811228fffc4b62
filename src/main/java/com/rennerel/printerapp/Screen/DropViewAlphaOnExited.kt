/*
 * Animates the shared drop view alpha to fully opaque (1) over 300 milliseconds, and suspends
 * until the animation finishes.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class DropViewAlphaOnExited (private val dropViewAlpha: Animatable<Float, AnimationVector1D>){
    suspend operator fun invoke() {
            dropViewAlpha.animateTo(1f, animationSpec = tween(300))
    }
}
