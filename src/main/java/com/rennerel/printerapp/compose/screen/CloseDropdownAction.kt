/*
 * Callback that hides a dropdown by clearing its shared visibility flag.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

private class CloseDropdownAction(

	private val dropdown: MutableState<Boolean>,

) : Function0<Unit> {

	override fun invoke() {
		dropdown.value = false
	}

}
