/*
 * Hides a popup by setting its shared visibility state to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

fun popupDismissAction(isShowPopup: MutableState<Boolean>) {
    isShowPopup.value = false
}
