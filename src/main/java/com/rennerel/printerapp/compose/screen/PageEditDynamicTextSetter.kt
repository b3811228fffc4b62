/*
 * Stores each string it receives into a shared text state, replacing the previous value.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditDynamicTextSetter(private val dynamicText: MutableState<String>) : (String) -> Unit {
    public override fun invoke(it: String) {
        dynamicText.value = it
    }
}
