/*
 * Adds each drag delta to two shared offset states, moving whatever reads them.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class PageEditOffsetDragHandler(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
) : (PointerInputChange, Offset) -> Unit {
    public override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // The change is consumed first so other pointer handlers see it as used. For example,
        // offsetX 10 with dragAmount.x 5 becomes 15.
        change.consume()
        offsetX.value = offsetX.value + dragAmount.x
        offsetY.value = offsetY.value + dragAmount.y
    }
}
