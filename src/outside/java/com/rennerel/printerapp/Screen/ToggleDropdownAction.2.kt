package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class ToggleDropdownAction(
    private val dropdown: MutableState<Boolean>
) : () -> Unit {

    /**
     * Flips the flag, so two calls in a row restore the original state.
     */
    override fun invoke() {
        dropdown.value = !dropdown.value
    }
}
