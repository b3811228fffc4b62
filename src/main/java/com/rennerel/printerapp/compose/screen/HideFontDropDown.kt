/*
 * Closes the font dropdown by setting its shared visibility flag to false, usable wherever a () ->
 * Unit is expected.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

/**
 * Closes the font picker dropdown.
 */
internal class HideFontDropDown(private val fontDropDown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        fontDropDown.value = false
    }
}
