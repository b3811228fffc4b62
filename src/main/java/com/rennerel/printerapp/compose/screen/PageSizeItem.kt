/*
 * Renders one row of a lazy page-size list, showing the entry's category name, its height X width
 * text, and a check icon when that entry is selected. Tapping the row updates the selection by
 * category and copies the entry's height and width into the shared page-size states. It then
 * retargets the animations to hide the picker and show the initial bottom panel, the same steps
 * PageSizeSelectAction performs. Every read goes through pageSizeList[index], so index must stay
 * within the list's bounds.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.compose.dataclass.PassportDataClass
import com.rennerel.printerapp.ui.theme.passport_view
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor8

internal class PageSizeItem(
  private val pageSizeList: SnapshotStateList<PassportDataClass>,
  private val animPageSize: MutableTransitionState<Boolean>,
  private val animInitialBottom: MutableTransitionState<Boolean>,
  private val pageHeight: MutableState<Int>,
  private val pageWidth: MutableState<Int>,
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    Box {
      // Remembered so the same interaction source survives recompositions; with indication = null,
      // taps show no ripple.
      val interactionSource = remember { MutableInteractionSource() }
      Column(
        modifier =
          Modifier
            .clip(RoundedCornerShape(15.dp))
            .background(themeColor8)
            .fillMaxWidth()
            .height(68.dp)
            .padding(start = 20.dp)
            .clickable(interactionSource = interactionSource, indication = null) {
              // Selection is matched by category, not index, so entries sharing a category all
              // become selected. For example, tapping an A4 entry sets select to true on every A4
              // entry and to false on the rest.
              pageSizeList.forEach {
                it.select = it.category == pageSizeList[index].category
              }
              pageHeight.value = pageSizeList[index].height
              pageWidth.value = pageSizeList[index].width

              animPageSize.targetState = false
              animInitialBottom.targetState = true
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = pageSizeList[index].category,
          color = themeColor,
          fontFamily = regular,
          fontSize = 19.sp,
        )
        // Height comes first, so an entry with height 297 and width 210 shows as "297 X 210".
        Text(
          text = pageSizeList[index].height.toString() + " X " + pageSizeList[index].width.toString(),
          color = themeColor,
          fontFamily = regular,
          fontSize = 12.sp,
        )
      }
      if (pageSizeList[index].select) {
        // align(CenterEnd) pins the icon to the right edge of the row's Box. The end padding
        // applied before size keeps it 17dp in from that edge.
        Icon(
          painter = painterResource(R.drawable.done_ic),
          contentDescription = "selected",
          modifier =
            Modifier
              .padding(end = 17.dp)
              .size(38.dp)
              .clip(RoundedCornerShape(12.dp))
              .background(passport_view)
              .align(Alignment.CenterEnd)
              .padding(6.dp),
          tint = themeColor,
        )
      }
    }
  }
}
