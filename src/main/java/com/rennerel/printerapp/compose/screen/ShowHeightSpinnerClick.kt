/*
 * Click handler that opens the height spinner by setting its shared flag to true.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class ShowHeightSpinnerClick(private val heightSpinner: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        heightSpinner.value = true
    }
}
