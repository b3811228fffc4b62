/*
 * Click callback that forwards the alignment flag and the offset, zoom and angle states to
 * fitCenterButtonClick, holding no logic of its own.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

private class FitCenterClick(

	private val align    : MutableState<Boolean>,
	private val offsetX  : MutableFloatState,
	private val offsetY  : MutableFloatState,
	private val zoom     : MutableFloatState,
	private val angle    : MutableFloatState,

) : Function0<Unit> {

	override fun invoke() {
		fitCenterButtonClick(
			align,
			offsetX,
			offsetY,
			zoom,
			angle,
		)
	}

}
