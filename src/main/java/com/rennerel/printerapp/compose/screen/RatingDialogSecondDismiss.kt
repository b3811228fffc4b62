/*
 * A dismiss handler that hides the second rating dialog by setting its own flag to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class RatingDialogSecondDismiss(
    private val isRatingDialog2Show: MutableState<Boolean>
) : @JvmSuppressWildcards Function0<kotlin.Unit> {
    override fun invoke() {
        isRatingDialog2Show.value = false
    }
}
