/*
 * Flips the shared bold flag on every call, as a () -> Unit callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class BoldToggle(
    private val isBold: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        isBold.value = !isBold.value
    }
}
