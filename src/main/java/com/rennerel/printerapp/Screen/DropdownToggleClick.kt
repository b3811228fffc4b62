/*
 * Click handler that inverts the shared dropdown flag, opening or closing the menu.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class DropdownToggleClick(
    private val dropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dropdown.value = !dropdown.value
    }
}
