/*
 * Callable handler that, on each invoke, passes widthSpinner and true to setWidthSpinner.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class OpenWidthSpinner(private val widthSpinner: MutableState<Boolean>): ()->Unit {
    override fun invoke() {
        setWidthSpinner(widthSpinner, true)
    }
}
