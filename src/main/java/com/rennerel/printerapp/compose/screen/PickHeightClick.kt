/*
 * Click handler for a height option that closes the spinner, writes the chosen number into the
 * last list entry and mirrors it into photoHeight.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.rennerel.printerapp.compose.dataclass.PassportDataClass

class PickHeightClick(
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val numList: List<Int>,
    private val index: Int,
    private val heightSpinner: MutableState<Boolean>,
    private val photoHeight: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        heightSpinner.value = false
        // last() throws on an empty list, so at least one entry must exist before this runs.
        photoSizeList.last().height = numList[index].toInt()
        photoHeight.value = numList[index].toInt()
    }
}
