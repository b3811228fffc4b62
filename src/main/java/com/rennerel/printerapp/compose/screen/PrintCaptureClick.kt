/*
 * Print click callback: sets the print flag first, then asks the controller to capture, so the
 * flag is set before capture begins.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import dev.shreyaspatil.capturable.controller.CaptureController

private class PrintCaptureClick(

	private val controller: CaptureController,
	private val printState: MutableState<Boolean>,

) : Function0<Unit> {

	override fun invoke() {
		printState.value = true
		controller.capture()
	}

}
