/*
 * Builds the rows of a passport photo size list inside a lazy list: each entry of the shared
 * snapshot list becomes a rounded, clickable card showing its height by width and its category,
 * with a check icon when its select flag is set. The class is itself a function of LazyListScope,
 * so an instance can be passed directly as lazy list content. Each click goes to a
 * PassportPhotoSizeClick built with the list, the row index, the three transition states and the
 * height and width states, so all of that state is shared between this content and the handler.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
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

/**
 * All constructor parameters are state objects owned by the caller; this class reads them but
 * keeps no state of its own.
 */
class PassportPhotoListContent(private val photoSizeList: SnapshotStateList<PassportDataClass>,
                               private val animPhotoSize: MutableTransitionState<Boolean>,
                               private val animPhotoCustomSize: MutableTransitionState<Boolean>,
                               private val animInitialBottom: MutableTransitionState<Boolean>,
                               private val photoHeightState: MutableState<Int>,
                               private val photoWidthState: MutableState<Int>) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {
            // Rows are identified only by position, so the index passed to the click handler
            // refers to whichever entry sits at that position when the row is composed.
            items(photoSizeList.size) { index ->
                Box() {
                    // remember keeps one interaction source per row across recompositions, and
                    // because indication is null a tap draws no ripple or highlight.
                    val source = remember { MutableInteractionSource() }
                    // The click handler is rebuilt each time the row recomposes and captures the
                    // current index rather than the entry itself.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(15.dp))
                            .background(color = themeColor8)
                            .fillMaxWidth()
                            .height(68.dp)
                            .padding(start = 20.dp)
                            .clickable(interactionSource = source,
                                indication = null,
                                onClick = PassportPhotoSizeClick(photoSizeList,
                                    index,
                                    animPhotoSize,
                                    animPhotoCustomSize,
                                    animInitialBottom,
                                    photoHeightState,
                                    photoWidthState)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start) {
                        // Height is shown first: an entry with height 45 and width 35 renders as
                        // "45 X 35".
                        Text(text = photoSizeList[index].height.toString() + " X " + photoSizeList[index].width,
                            color = themeColor,
                            fontSize = 19.sp,
                            fontFamily = regular)
                        Text(text = photoSizeList[index].category,
                            color = themeColor,
                            fontSize = 12.sp,
                            fontFamily = regular)
                    }
                    // The icon is a second child of the Box, so it is drawn over the card at its
                    // center end rather than inside the Column.
                    if (photoSizeList[index].select) {
                        // The inner 6 dp padding comes after the background, so it insets the
                        // drawable within the 38 dp tinted square.
                        Icon(painter = painterResource(id = R.drawable.done_ic),
                            contentDescription = "selected",
                            modifier = Modifier
                                .padding(end = 17.dp)
                                .size(38.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(color = passport_view)
                                .align(alignment = Alignment.CenterEnd)
                                .padding(6.dp),
                            tint = themeColor)
                    }
                }
            }
        }
    }
}
