/*
 * Sets the shared print flag to true on every call and never clears it.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

private class PassportPhotoPrintAction(private val isPrint: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
                    isPrint.value = true

    }
}
