/*
 * Dismiss handler that always sets the shared dropdown flag to false.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class DropdownDismissClick(
    private val dropdown: MutableState<Boolean>
): () -> Unit{
    override fun invoke() {
        dropdown.value = false
    }
}
