/*
 * Turns the print flag on, then asks the capture controller to capture its content.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

import dev.shreyaspatil.capturable.controller.CaptureController

class PrintClickHandler(private val captureController: CaptureController,
                        private val printState:MutableState<Boolean>):()->Unit {
    override fun invoke() {
        // Set before capture() so the flag is already true when capture runs.
        printState.value = true
        captureController.capture()
    }
}
