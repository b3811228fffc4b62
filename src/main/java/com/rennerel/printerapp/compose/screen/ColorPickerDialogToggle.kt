/*
 * Inverts the shared color-picker dialog flag on every call, serving as a () -> Unit callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class ColorPickerDialogToggle(
    private val colorPickerDialog: MutableState<Boolean>
) : Function0<Unit>{
    override fun invoke() {
        colorPickerDialog.value = !colorPickerDialog.value
    }
}
