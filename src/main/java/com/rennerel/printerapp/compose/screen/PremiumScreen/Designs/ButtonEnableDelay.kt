/*
 * Suspends for one second, then sets the shared enable flag back to true.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ButtonEnableDelay(
    private val isButtonEnable: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        delay(1000)
        // Skipped if the calling coroutine is cancelled during the delay.
        isButtonEnable.value = true
    }
}
