/*
 * Click callback that raises the edit-done flag, then requests a capture, so the flag is already
 * set when capture starts.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import dev.shreyaspatil.capturable.controller.CaptureController

private class EditDoneCaptureClick(

	private val controller   : CaptureController,
	private val editDoneState: MutableState<Boolean>,

) : Function0<Unit> {

	override fun invoke() {
		editDoneState.value = true
		controller.capture()
	}

}
