package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Re-enables the button after one second
internal suspend fun (MutableState<Boolean>).enableSecondButton() {
    // If the caller is cancelled during this delay, the value is left unchanged.
    delay(1000)
    value = true
}
