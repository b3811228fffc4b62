/*
 * Flips a shared underline flag on each call, so it can serve directly as a click callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditUnderlineToggle(private val isUnderline: MutableState<Boolean>) : () -> Unit {
    public override fun invoke() {
        isUnderline.value = !isUnderline.value
    }
}
