/*
 * Flips a shared bold flag on each call, so it can serve directly as a click callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class PageEditBoldToggle(private val isBold: MutableState<Boolean>) : () -> Unit {
    public override fun invoke() {
        isBold.value = !isBold.value
    }
}
