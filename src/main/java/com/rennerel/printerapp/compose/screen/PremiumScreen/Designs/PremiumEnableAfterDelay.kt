/*
 * Sets isButtonEnable to true after one second; it must run in a coroutine, and cancelling it
 * before then leaves the flag unchanged.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class PremiumEnableAfterDelay(private val isButtonEnable: MutableState<Boolean>) {
    suspend operator fun invoke() {
        delay(1000)
        isButtonEnable.value = true
    }
}
