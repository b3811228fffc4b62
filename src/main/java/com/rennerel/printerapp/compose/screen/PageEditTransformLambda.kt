/*
 * Applies one transform gesture step to scale, rotation and offset states that the caller owns.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class PageEditTransformLambda(
    private val scaleState: MutableState<Float>,
    private val rotationState: MutableState<Float>,
    private val offsetState: MutableState<Offset>,
) : (Float, Offset, Float) -> Unit {
    override fun invoke(zoom: Float, pan: Offset, rotation: Float) {
        // Scale compounds: 2f with zoom 1.5f becomes 3f, and a zoom of 0f leaves it stuck at 0f.
        scaleState.value = scaleState.value * zoom
        // Rotation and pan accumulate, so 10f plus 5f gives 15f.
        rotationState.value = rotationState.value + rotation
        offsetState.value = offsetState.value + pan
    }
}
