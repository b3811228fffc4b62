package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class CloseDropdownAction(
    private val dropdown: MutableState<Boolean>
) : () -> Unit {

    /**
     * Unlike the toggle, repeated calls always leave the dropdown closed.
     */
    override fun invoke() {
        dropdown.value = false
    }
}
