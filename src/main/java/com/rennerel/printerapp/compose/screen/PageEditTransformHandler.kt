/*
 * Accumulates a multitouch transform into three Compose states: each call multiplies scale by the
 * zoom factor and adds the rotation and pan deltas, so two zooms of 1.5 leave scale at 2.25.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class PageEditTransformHandler(
    private val scaleState: MutableState<Float>,
    private val rotationState: MutableState<Float>,
    private val offsetState: MutableState<Offset>,
) : Function3<Float, Offset, Float, Unit> {
    override fun invoke(zoom: Float, pan: Offset, rotation: Float) {
        scaleState.value = scaleState.value * zoom
        rotationState.value = rotationState.value + rotation
        offsetState.value = offsetState.value + pan
    }
}
