/*
 * Callback that hides the image dropdown by setting its visibility flag false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

private class CloseImageDropdownAction(

	private val dropdown: MutableState<Boolean>,

) : Function0<Unit> {

	override fun invoke() {
		dropdown.value = false
	}

}
