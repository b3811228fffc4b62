/*
 * Hides the drag-and-drop guide by setting the shared state to false; nothing is logged.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class UserGuideDismissAction(
    private val userGuideDragDropDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        userGuideDragDropDelegate.value = false
    }
}
