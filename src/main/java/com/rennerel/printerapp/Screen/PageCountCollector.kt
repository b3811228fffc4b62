/*
 * Shows or hides the page count from the grid's scroll offset, with a dead band between the two
 * thresholds.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.FlowCollector

class PageCountCollector (
    private val  pageCountState:MutableTransitionState<Boolean>,
    private val  listState: LazyGridState,
): FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        when {
            // Offsets 20 to 50 match neither branch, so the state keeps its last value. Because &&
            // binds tighter than ||, an offset of 0 sets true even while scrolling.
            value > 50 -> pageCountState.targetState = false
            value < 20 && !listState.isScrollInProgress || value == 0 -> pageCountState.targetState = true
        }
    }
}
