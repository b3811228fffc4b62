/*
 * Back handler: closes an open text layout first; otherwise pops the navigation stack, but only
 * when a previous entry exists.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

private class BackOrCloseTextLayout(

	private val navController: NavHostController,
	private val textLayout   : MutableState<Boolean>,

) : Function0<Unit> {

	override fun invoke() {
		if (textLayout.value) {
			textLayout.value = false
		} else if (navController.previousBackStackEntry != null) {
			navController.popBackStack()
		}
	}

}
