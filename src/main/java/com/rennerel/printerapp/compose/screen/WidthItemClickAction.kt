/*
 * Click callback for one entry of the width menu. It closes the menu, then writes the chosen value
 * into the last photo size entry and into photoWidth.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.rennerel.printerapp.compose.dataclass.PassportDataClass

internal class WidthItemClickAction(
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val numList: List<Int>,
    private val index: Int,
    private val widthSpinner: MutableState<Boolean>,
    private val photoWidth: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        widthSpinner.value = false
        // last() throws when photoSizeList is empty. With numList [35, 45] and index 1, the last
        // entry's width becomes 45.
        photoSizeList.last().width = numList.get(index)
        photoWidth.value = numList.get(index)
    }
}
