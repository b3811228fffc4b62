/*
 * Inverts the shared text-size dropdown flag on every call, as a () -> Unit callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class TextSizeDropDownToggle(
    private val textSizeDropDown: MutableState<Boolean>
): Function0<Unit>{
    override fun invoke() {
        textSizeDropDown.value = !textSizeDropDown.value
    }
}
