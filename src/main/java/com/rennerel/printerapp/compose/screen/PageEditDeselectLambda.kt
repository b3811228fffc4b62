/*
 * Wraps deselectAllView in a function object so both lists can be handed around as a plain
 * no-argument callback.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText

/** Clears selection on all dynamic text and image views. */
internal class PageEditDeselectLambda(
    private val dynamicTextList: SnapshotStateList<DynamicText>,
    private val dynamicImageList: SnapshotStateList<DynamicImage>,
) : () -> Unit {
    override fun invoke() {
        // Each call works on the lists captured at construction, so a list replaced elsewhere
        // never reaches this instance.
        deselectAllView(dynamicTextList, dynamicImageList)
    }
}
