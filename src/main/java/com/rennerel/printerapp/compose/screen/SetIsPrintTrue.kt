package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

/**
 * Sets the shared print flag to true; this class never resets it.
 */
internal class SetIsPrintTrue(private val isPrint: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPrint.value = true
    }
}
