package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

/**
 * Flips the menu state, so two calls in a row restore the starting value.
 * Flips the flag, so two calls in a row restore the original state.
 */
internal class ToggleDropdownAction(
    private val dropdownState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        dropdownState.value = !dropdownState.value
    }
}
