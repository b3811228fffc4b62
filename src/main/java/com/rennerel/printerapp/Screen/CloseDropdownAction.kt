package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

/**
 * Always writes false, so repeated calls leave the menu closed.
 * Unlike the toggle, repeated calls always leave the dropdown closed.
 */
internal class CloseDropdownAction(
    private val dropdownState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        dropdownState.value = false
    }
}
