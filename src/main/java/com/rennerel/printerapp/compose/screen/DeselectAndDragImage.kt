/*
 * Image drag callback: on each drag event it clears all selections, unfocuses this image and
 * shifts its offsets by the drag delta.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.rennerel.printerapp.compose.dataclass.DynamicImage

private class DeselectAndDragImage(

	private val deselectAllView: () -> Unit,
	private val image          : DynamicImage,

) : Function2<PointerInputChange, Offset, Unit> {

	override fun invoke(p1: PointerInputChange, p2: Offset) {
		deselectAllView()
		p1.consume()
		image.isFocused.value = false
		// Deltas accumulate per event, e.g. offsetX 10 plus x 3 gives 13.
		image.offsetX.value += p2.x
		image.offsetY.value += p2.y
	}

}
