/*
 * Wraps deselectAllView over the page's text and image lists as a no-argument callback, so
 * selection can be cleared wherever a plain lambda is expected.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText

internal class DeselectAllAction(
    private val dynamicTextList: SnapshotStateList<DynamicText>,
    private val dynamicImageList: SnapshotStateList<DynamicImage>,
) : Function0<Unit> {
    override fun invoke() {
        deselectAllView(dynamicTextList, dynamicImageList)
    }
}
