package com.rennerel.printerapp.Compose.Screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.Compose.DataClass.DynamicImage
import com.rennerel.printerapp.Compose.DataClass.DynamicText

/** Clears selection on all dynamic text and image views. */
internal class PageEditDeselectLambda(
    private val dynamicTextList: SnapshotStateList<DynamicText>,
    private val dynamicImageList: SnapshotStateList<DynamicImage>,
) : () -> Unit {
    /**
     * Binds both lists once so the object can be passed anywhere a () -> Unit is expected.
     */
    override fun invoke() {
        deselectAllView(dynamicTextList, dynamicImageList)
    }
}
