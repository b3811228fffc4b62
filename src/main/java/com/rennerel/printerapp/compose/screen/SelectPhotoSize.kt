/*
 * Applies a chosen photo size by flagging the matching entries and copying the chosen entry's
 * height and width into shared state. It then closes the photo size transition and opens either
 * the custom size or the initial bottom one.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.compose.dataclass.PassportDataClass

internal class SelectPhotoSize(
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val index: Int,
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animPhotoCustomSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>,
    private val photoHeight: MutableState<Int>,
    private val photoWidth: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Every entry that shares the chosen category ends up selected and every other entry is
        // cleared; index must fall within the list.
        photoSizeList.forEach { it.select = (it.category == photoSizeList[index].category) }
        photoHeight.value = photoSizeList[index].height
        photoWidth.value = photoSizeList[index].width
        // The last entry is the custom size option.
        if (photoSizeList.last().select) {
            // For example, choosing index 2 in a three-entry list selects the last entry, so this
            // branch opens the custom size transition.
            animPhotoSize.targetState = false
            animPhotoCustomSize.targetState = true
        } else {
            animPhotoSize.targetState = false
            animInitialBottom.targetState = true
        }
    }
}
