/*
 * Converts a shared float offset to a whole-pixel IntOffset on each call, ignoring the density
 * argument.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class PageEditOffsetToIntOffset(private val offset: MutableState<Offset>) : (Density) -> IntOffset {
    /**
     * roundToInt rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; a NaN coordinate throws.
     */
    public override fun invoke(density: Density): IntOffset {
        return IntOffset(
            x = offset.value.x.roundToInt(),
            y = offset.value.y.roundToInt()
        )
    }
}
