/*
 * No-argument callback that opens the width menu by setting the shared widthSpinner flag to true.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class OpenWidthSpinnerAction(
    private val widthSpinner: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        widthSpinner.value = true
    }
}
