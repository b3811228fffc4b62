/*
 * Text drag callback: each drag event consumes the change, clears all selections, unfocuses this
 * text and adds the drag delta to its offsets.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.rennerel.printerapp.compose.dataclass.DynamicText

private class DeselectAndDragText(

	private val deselectAllView: () -> Unit,
	private val text          : DynamicText,

) : Function2<PointerInputChange, Offset, Unit> {

	override fun invoke(p1: PointerInputChange, p2: Offset) {
		// Consuming marks the change handled for other pointer handlers.
		p1.consume()
		deselectAllView()
		text.isFocused.value = false
		text.offsetX.value += p2.x
		text.offsetY.value += p2.y
	}

}
