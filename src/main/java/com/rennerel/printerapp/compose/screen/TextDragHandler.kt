/*
 * Moves a dragged text item by the pointer delta after calling deselectAllView and clearing the
 * text's own focus.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import com.rennerel.printerapp.compose.dataclass.DynamicText

class TextDragHandler(private val deselectAllView:()->Unit,
                      private val text: DynamicText):(PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consumed first so other gesture handlers skip this change.
        change.consume()
        deselectAllView()
        text.isFocused.value=false
        // For example, offsetY 20 and a drag of y -4 gives 16.
        text.offsetX.value += dragAmount.x
        text.offsetY.value += dragAmount.y
    }
}
