/*
 * Moves a dragged image by the pointer delta after calling deselectAllView and clearing the
 * image's own focus.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import com.rennerel.printerapp.compose.dataclass.DynamicImage

class ImageDragHandler(private val deselectAllView:()->Unit,
                       private val image: DynamicImage):(PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        deselectAllView()
        // Consuming the change keeps other gesture handlers from also acting on it.
        change.consume()
        image.isFocused.value=false
        // For example, offsetX 10 and a drag of x 5 gives 15.
        image.offsetX.value += dragAmount.x
        image.offsetY.value += dragAmount.y
    }
}
