/*
 * Supplies the lazy-list body for the page-size screen, with one row for each entry in the
 * page-size list.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.compose.dataclass.PassportDataClass

/**
 * Items takes the list's current size with a null key, so rows are keyed by position; each row
 * calls the lambda from PageSizeItem with the item scope and row index.
 */
internal fun PassportPhotoPagesContent(
    pageSizeList: SnapshotStateList<PassportDataClass>,
    animPageSize: MutableTransitionState<Boolean>,
    animInitialBottom: MutableTransitionState<Boolean>,
    pageHeightState: MutableState<Int>,
    pageWidthState: MutableState<Int>
): LazyListScope.() -> Unit = {
    items(
        pageSizeList.size,
        null,
        itemContent = {
            PageSizeItem(pageSizeList, animPageSize, animInitialBottom, pageHeightState, pageWidthState)(this, it)
        }
    )
}
