/*
 * Closes the font dropdown by setting its shared visibility flag to false when invoked.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditCloseFontDropdown(private val fontDropDown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        fontDropDown.value = false
    }
}
