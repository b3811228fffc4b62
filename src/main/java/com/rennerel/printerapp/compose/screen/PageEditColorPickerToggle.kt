/*
 * Flips the shared colorPickerDialog flag on each call, so it can serve as a click callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditColorPickerToggle(private val colorPickerDialog: MutableState<Boolean>) : () -> Unit {
    public override fun invoke() {
        colorPickerDialog.value = !colorPickerDialog.value
    }
}
