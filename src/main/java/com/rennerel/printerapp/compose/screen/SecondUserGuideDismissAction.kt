/*
 * Hides the drag-and-drop guide by setting the shared state to false; no analytics event is
 * logged.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class SecondUserGuideDismissAction(
    private val userGuideDragDropDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        userGuideDragDropDelegate.value = false
    }
}
