/*
 * Copies each color chosen in a color picker into a shared Compose state, so any composable
 * reading that state recomposes.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorEnvelope

/**
 * Usable wherever a (ColorEnvelope) -> Unit callback is expected.
 */
internal class ColorPickerDialogSelectionHandler(
    private val colorState: MutableState<Color>
) : Function1<ColorEnvelope, Unit> {

    override fun invoke(envelope: ColorEnvelope) {
        // Keeps only the color and discards the rest of the envelope.
        colorState.value = envelope.color
    }
}
