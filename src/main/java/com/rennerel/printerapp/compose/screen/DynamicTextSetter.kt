/*
 * Writes each new string into the shared text state, serving as a (String) -> Unit value-change
 * callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class DynamicTextSetter(
    private val dynamicText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        dynamicText.value = it
    }
}
