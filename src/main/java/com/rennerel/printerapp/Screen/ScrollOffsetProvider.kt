/*
 * Reads the grid's first visible item offset in pixels. Inside snapshotFlow that read is tracked,
 * so each change re-emits.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.lazy.grid.LazyGridState

class ScrollOffsetProvider (
    private val  listState:LazyGridState
): () -> Int {
    override fun invoke(): Int {
        return listState.firstVisibleItemScrollOffset
    }
}
