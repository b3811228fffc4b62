/*
 * Click handler that hides the height spinner by setting its shared flag to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class HideHeightSpinnerClick(private val heightSpinner: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        heightSpinner.value = false
    }
}
