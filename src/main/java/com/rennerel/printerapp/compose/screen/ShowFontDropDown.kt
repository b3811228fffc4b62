package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

/**
 * Opens the font picker dropdown.
 */
internal class ShowFontDropDown(private val fontDropDown: MutableState<Boolean>) : () -> Unit {
    /**
     * Writing true while already open changes nothing and triggers no recomposition.
     */
    override fun invoke() {
        fontDropDown.value = true
    }
}
