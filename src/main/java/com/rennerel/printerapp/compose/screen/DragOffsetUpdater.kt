/*
 * Adds each drag delta to two shared float states. It has the (change, dragAmount) shape that a
 * drag gesture callback receives.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DragOffsetUpdater(
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change marks it as handled, so other pointer handlers that check
        // consumption skip it.
        change.consume()
        // Deltas add up across events; for example, offsetX 10 with dragAmount.x -3 becomes 7.
        offsetX.floatValue = offsetX.floatValue + dragAmount.x
        offsetY.floatValue = offsetY.floatValue + dragAmount.y
    }
}
