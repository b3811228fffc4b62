/*
 * Suspends for as long as the calling coroutine lives. Each change of the grid's first visible
 * item offset goes to PageCountCollector, which drives pageCountState.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

suspend fun observePageCount(
    listState:LazyGridState,
    pageCountState:MutableTransitionState<Boolean>
){
    snapshotFlow(ScrollOffsetProvider(listState))
        .collect(PageCountCollector(pageCountState,listState))
}
