/*
 * Turns the shared Offset state into an IntOffset by rounding each axis. It has the shape of a
 * lambda that takes a Density receiver.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class OffsetToIntOffset(
    private val offset: MutableState<Offset>
) : (Density) -> IntOffset {
    /**
     * Density is ignored. (12.5, -3.4) rounds to (13, -3), and a NaN coordinate makes roundToInt
     * throw.
     */
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            offset.value.x.roundToInt(),
            offset.value.y.roundToInt()
        )
    }
}
