/*
 * Opens the font dropdown by setting its shared visibility flag to true when invoked.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditOpenFontDropdown(private val fontDropDown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        fontDropDown.value = true
    }
}
