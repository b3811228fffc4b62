/*
 * No-argument callback that closes the width menu by clearing the shared widthSpinner flag.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class CloseWidthSpinnerAction(
    private val widthSpinner: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        widthSpinner.value = false
    }
}
