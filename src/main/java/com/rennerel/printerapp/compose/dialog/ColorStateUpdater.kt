package com.rennerel.printerapp.compose.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorEnvelope

/**
 * Functional helper that forwards [ColorEnvelope] changes to the provided [MutableState].
 */
private class ColorStateUpdater(
    private val colorState: MutableState<Color>
) : (ColorEnvelope) -> Unit {
    override fun invoke(envelope: ColorEnvelope) {
        // Each call overwrites the previous color; assigning MutableState.value lets Compose
        // recompose readers of colorState.
        colorState.value = envelope.color
    }
}
