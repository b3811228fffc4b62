/*
 * Flips the shared underline flag on every call, as a () -> Unit callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class UnderlineToggle(
    private val isUnderline: MutableState<Boolean>
): Function0<Unit>{
    override fun invoke() {
        isUnderline.value = !isUnderline.value
    }
}
