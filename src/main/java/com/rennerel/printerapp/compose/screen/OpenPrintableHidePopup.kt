/*
 * Click callback that closes a popup by setting its shared visibility state to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

private class OpenPrintableHidePopup(
    private val isShowPopupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowPopupState.value = false
    }
}
