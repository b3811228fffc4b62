/*
 * Applies one entry of a shared photo size list when invoked, and the index must fall within the
 * list. It marks that entry selected, copies its height and width into shared state, and then
 * targets the photo size transition false. If the last entry ends up selected, the custom size
 * transition targets true; otherwise the initial bottom transition does.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.compose.dataclass.PassportDataClass

private class PassportPhotoSelectPhotoSize(private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val index: Int,
    private val photoHeight: MutableState<Int>,
    private val photoWidth: MutableState<Int>,
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animPhotoCustomSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>) : () -> Unit {
    override fun invoke() {
                    // Matching is by category, so every entry that shares the chosen category is
                    // selected and all the others are cleared.
                    photoSizeList.forEach { it.select = it.category == photoSizeList[index].category }
                    photoHeight.value = photoSizeList[index].height
                    photoWidth.value = photoSizeList[index].width
                    // The last entry is the custom size option
                    if (photoSizeList.last().select) {
                        animPhotoSize.targetState = false
                        animPhotoCustomSize.targetState = true
                    } else {
                        animPhotoSize.targetState = false
                        animInitialBottom.targetState = true
                    }

    }
}
