/*
 * Draws a white bottom toolbar, 85dp tall and full width, whose items come from
 * BottomToolbarRowItems. The view model reference, context and both dynamic lists are passed to it
 * unchanged. The bar is clickable through BottomToolbarClickAction, but it shows no ripple because
 * indication is null. The remembered interaction source keeps the same instance across
 * recompositions.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText
import com.rennerel.printerapp.compose.viewModel.SignViewModel
import kotlin.jvm.internal.Ref

/**
 * The AnimatedVisibilityScope receiver means this can only be called where that scope is in
 * effect. Because shadow comes before background and uses clip = true, the white fill and the row
 * are both clipped to the shape. That shape has 15dp top corners and square bottom corners.
 */
@Composable
internal fun AnimatedVisibilityScope.BottomToolbarContent(
    signViewModel: Ref.ObjectRef<SignViewModel>,
    context: Context,
    dynamicImageList: SnapshotStateList<DynamicImage>,
    dynamicTextList: SnapshotStateList<DynamicText>
) {
    // Bottom bar with rounded top corners holding a horizontally scrolling row of items
    Row(
        modifier = Modifier
            .shadow(
                elevation = AppBarDefaults.BottomAppBarElevation,
                shape = RoundedCornerShape(15.dp, 15.dp),
                clip = true
            )
            .height(85.dp)
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(
                    15.dp,
                    15.dp
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = BottomToolbarClickAction
            )
    ) {
        // The 9dp content padding equals the 9dp gap, so the end items sit as far from the edges
        // as from each other. The 10dp top padding leaves 75dp of the 85dp bar for the items.
        LazyRow(
            modifier = Modifier.padding(
                top = 10.dp
            ),
            contentPadding = PaddingValues(
                horizontal = 9.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            content = BottomToolbarRowItems(
                signViewModel,
                context,
                dynamicImageList,
                dynamicTextList
            ),
        )
    }
}
