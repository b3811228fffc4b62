/*
 * Flips the shared textSizeDropDown flag on each call, so it can serve as a click callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditTextSizeDropDownToggle(private val textSizeDropDown: MutableState<Boolean>) : () -> Unit {
    public override fun invoke() {
        textSizeDropDown.value = !textSizeDropDown.value
    }
}
