/*
 * Flips a shared italic flag on each call, so it can serve directly as a click callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditItalicToggle(private val isItalic: MutableState<Boolean>) : () -> Unit {
    public override fun invoke() {
        isItalic.value = !isItalic.value
    }
}
