/*
 * Closes the custom popup by setting its shared open flag to false.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.runtime.MutableState

internal class MarketingPopupDismiss(
    private val isOpenCustomPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isOpenCustomPopup.value = false
    }
}
