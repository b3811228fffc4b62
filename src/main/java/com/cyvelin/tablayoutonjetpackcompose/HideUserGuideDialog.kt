/*
 * Callable handler that hides the user guide dialog by setting its shared flag to false.
 */
package com.cyvelin.tablayoutonjetpackcompose

import androidx.compose.runtime.MutableState

class HideUserGuideDialog ( private val userGuideDialog: MutableState<Boolean> ) : () -> Unit {

    override fun invoke() {
        userGuideDialog.value = false
    }
}
