/*
 * Advances the shared alignment state through Start, Center, End and back to Start on each call.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.compose.enumClass.SetTextAlign

internal class TextAlignCycle(
    private val isAlign: MutableState<SetTextAlign>
) : Function0<Unit> {
    override fun invoke() {
        // Anything that is neither Center nor Start, End included, falls back to Start.
        isAlign.value =
            if (isAlign.value == SetTextAlign.Center) SetTextAlign.End
            else if (isAlign.value == SetTextAlign.Start) SetTextAlign.Center
            else SetTextAlign.Start
    }
}
