/*
 * Flips the shared italic flag on every call, as a () -> Unit callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class ItalicToggle(
    private val isItalic:MutableState<Boolean>
):Function0<Unit>{
    override fun invoke() {
        isItalic.value = !isItalic.value
    }
}
