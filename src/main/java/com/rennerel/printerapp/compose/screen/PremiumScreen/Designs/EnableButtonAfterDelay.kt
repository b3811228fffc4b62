/*
 * Suspends the caller for one second, then sets the given button-enable state to true.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun enableButtonAfterDelay(isButtonEnable: MutableState<Boolean>) {
    delay(1000)
    isButtonEnable.value = true
}
