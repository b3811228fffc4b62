/*
 * Marks editing as done, then asks the capture controller to capture its content.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

import dev.shreyaspatil.capturable.controller.CaptureController

class EditDoneClickHandler(private val captureController: CaptureController,
                           private val editDone:MutableState<Boolean>):()->Unit {
    override fun invoke() {
        // The flag is set first so it already reads true when capture runs.
        editDone.value = true
        captureController.capture()
    }
}
