/*
 * Builds the photo size panel that runs inside an AnimatedVisibility block, with a header holding
 * a back button and a title above a scrollable list of sizes. The class owns no state of its own
 * and only holds the six states passed in. The back button hands animPhotoSize and
 * animInitialBottom to DismissPhotoSizeClick. PhotoSizeItems receives all six states, so the rows
 * it emits share the same list, size values and transition states as the rest of the screen.
 * Because Content is an AnimatedVisibilityScope extension, it can only be called from within that
 * scope.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.compose.dataclass.PassportDataClass
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor8

internal class PhotoSizeAnimatedContent(
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val animPhotoCustomSize: MutableTransitionState<Boolean>,
    private val photoHeight: MutableState<Int>,
    private val photoWidth: MutableState<Int>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The column stacks from the top, so the header keeps its natural height and the list
        // below it gets what remains.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //Header
            Box(
                modifier = Modifier
                    .padding(horizontal = 13.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // Modifier order matters here. clip comes first, so the background fills only the
                // 48dp circle, and the 9dp padding insets the glyph to 48 − 2×9 = 30dp. The
                // interaction source is remembered so the same instance survives recomposition,
                // and null indication gives a click with no ripple.
                Icon(
                    painter = painterResource(id = R.drawable.back_ic),
                    contentDescription = "back",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(48.dp)
                        .background(themeColor8)
                        .padding(9.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = DismissPhotoSizeClick(
                                animPhotoSize,
                                animInitialBottom
                            )
                        ),
                    tint = themeColor
                )

                // align(Alignment.Center) overrides the Box's TopStart default, so the title is
                // centered across the header row while the icon stays at the start.
                Text(
                    text = stringResource(id = R.string.photo_size),
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 21.sp,
                    fontFamily = regular
                )

            }

            //Content
            LazyColumn(
                modifier = Modifier
                    .weight(weight = 1f, fill = false)
                    .fillMaxSize()
                    .padding(start = 13.dp, end = 13.dp),
                contentPadding = PaddingValues(bottom = 15.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This runs in the LazyColumn's content, so the rows it adds become lazy list
                // items. weight(1f, fill = false) lets the list take at most the height left below
                // the header while still shrinking to fit short content. The bottom contentPadding
                // keeps the last row 15dp off the edge, and spacedBy puts 8dp between rows.
                PhotoSizeItems(
                    photoSizeList,
                    animPhotoSize,
                    animPhotoCustomSize,
                    animInitialBottom,
                    photoHeight,
                    photoWidth
                )
            }

        }
    }

}
