/*
 * A dismiss handler that hides the first rating dialog by setting its shared flag to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class RatingDialogDismiss(
    private val isRatingDialogShow: MutableState<Boolean>
) : @JvmSuppressWildcards Function0<kotlin.Unit> {
    override fun invoke() {
        isRatingDialogShow.value = false
    }
}
