/*
 * Performs the page-size selection as a standalone callback. It marks every entry sharing the
 * category at index as selected and all others unselected, copies that entry's height and width
 * into the shared states, then hides the picker and shows the initial bottom panel.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.rennerel.printerapp.compose.dataclass.PassportDataClass

internal class PageSizeSelectAction(
  private val pageSizeList: SnapshotStateList<PassportDataClass>,
  private val index: Int,
  private val animPageSize: MutableTransitionState<Boolean>,
  private val animInitialBottom: MutableTransitionState<Boolean>,
  private val pageHeight: MutableState<Int>,
  private val pageWidth: MutableState<Int>,
) : () -> Unit {
  override fun invoke() {
    pageSizeList.forEach {
      it.select = it.category == pageSizeList[index].category
    }
    pageHeight.value = pageSizeList[index].height
    pageWidth.value = pageSizeList[index].width

    animPageSize.targetState = false
    animInitialBottom.targetState = true
  }
}
