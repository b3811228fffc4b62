/*
 * Builds the page-size screen as a composable lambda run inside an AnimatedVisibility scope. It
 * shows a header with a circular back button and a centred title, above a scrolling list of
 * page-size entries. The two transition states and the height and width states are captured here
 * and handed unchanged to the back button's click handler and to the list builder.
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

/**
 * Returns the content lambda instead of drawing directly, so a caller can pass it to an
 * AnimatedVisibility block, which composes it only when it runs.
 */
internal fun PassportPhotoPageSizeContent(
    animPageSize: MutableTransitionState<Boolean>,
    animInitialBottom: MutableTransitionState<Boolean>,
    pageSizeList: SnapshotStateList<PassportDataClass>,
    pageHeightState: MutableState<Int>,
    pageWidthState: MutableState<Int>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon sits at the top start while the title is aligned to the centre of the Box on
        // its own, so the title stays centred across the full width.
        Box(
            modifier = Modifier
                .padding(horizontal = 13.dp, vertical = 16.dp)
                .fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            // Remembered so the same source survives recomposition; with a null indication, taps
            // show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Clip comes before background, so the fill is circular; 9 dp padding inside 48 dp
            // leaves 30 dp (48 − 2×9) for the drawable. OpenInitialBottom is evaluated during
            // composition to build the click callback.
            Icon(
                painter = painterResource(R.drawable.back_ic),
                contentDescription = "back",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(48.dp)
                    .background(themeColor8)
                    .padding(9.dp)
                    .clickable(interactionSource = interactionSource,
                        indication = null,
                        onClick = OpenInitialBottom(animPageSize, animInitialBottom)
                    ),
                tint = themeColor
            )
            Text(
                text = stringResource(R.string.page_size),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 21.sp, fontFamily = regular
            )
        }
        // The weight limits the list to the height left below the header, and fillMaxSize then
        // takes all of it; the list items come from PassportPhotoPagesContent.
        LazyColumn(
            modifier = Modifier
                .weight(1f, false)
                .fillMaxSize()
                .padding(start = 13.dp, end = 13.dp),
            contentPadding = PaddingValues(bottom = 15.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = PassportPhotoPagesContent(
                pageSizeList,
                animPageSize, animInitialBottom, pageHeightState, pageWidthState
            )
        )
    }
}
