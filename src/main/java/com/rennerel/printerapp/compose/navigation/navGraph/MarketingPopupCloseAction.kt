/*
 * Callable action that hides the custom popup by setting the shared MutableState flag it was given
 * to false.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.runtime.MutableState

class MarketingPopupCloseAction(
    private val isOpenCustomPopup: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        isOpenCustomPopup.value = false
    }
}
