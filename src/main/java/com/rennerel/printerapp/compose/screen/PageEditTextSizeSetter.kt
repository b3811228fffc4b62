/*
 * Stores each float it receives into a shared text size state, replacing the old value.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditTextSizeSetter(private val textSize: MutableState<Float>) : (Float) -> Unit {
    public override fun invoke(it: Float) {
        textSize.value = it
    }
}
