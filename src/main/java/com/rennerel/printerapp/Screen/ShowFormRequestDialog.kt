/*
 * When invoked as a callback, it sets the shared dialog-visibility state to true.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class ShowFormRequestDialog(private val formRequestDialogState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        formRequestDialogState.value = true
    }
}
