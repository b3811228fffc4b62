/*
 * Animates the grid to the index equal to the document count. For example, with 5 documents it
 * scrolls to item 5.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.rennerel.printerapp.DataClass.DocumentClass

// Scroll new picker to end
suspend fun scrollNewImagePickerToEnd(
    listState: LazyGridState,
    data: List<DocumentClass>
) {
    listState.animateScrollToItem(data.size)
}
