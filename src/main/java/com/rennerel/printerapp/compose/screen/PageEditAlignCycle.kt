/*
 * Steps a shared alignment state to its next value on each call, so it can serve directly as a
 * click handler.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.compose.enumClass.SetTextAlign

internal class PageEditAlignCycle(private val isAlign: MutableState<SetTextAlign>) : () -> Unit {
    // Cycles Start -> Center -> End -> Start
    public override fun invoke() {
        // End, or any value other than Center and Start, goes to Start.
        isAlign.value =
            if (isAlign.value == SetTextAlign.Center) SetTextAlign.End else if (isAlign.value
                      == SetTextAlign.Start
            ) SetTextAlign.Center else SetTextAlign.Start
    }
}
