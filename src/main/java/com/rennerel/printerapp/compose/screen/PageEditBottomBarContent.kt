/*
 * Draws the page editor's bottom bar: a white strip with rounded top corners and a shadow, holding
 * a horizontal list of the view model's saved signatures. Each signature is shown at 65dp, and
 * tapping one adds it to the shared image list as a new page item. The signature list is read from
 * the view model in the ref when the lazy row builds its items. Both item lists are passed in so
 * the tap handler can run deselectAllView over them before adding. Taps elsewhere on the bar go to
 * a no-op click handler.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText
import com.rennerel.printerapp.compose.viewModel.SignViewModel
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap

/**
 * The ref is read through element only inside the item builder, so the signatures listed come from
 * whatever view model it holds at that moment.
 */
internal class PageEditBottomBarContent(
    private val signViewModel: Ref.ObjectRef<SignViewModel>,
    private val context: Context,
    private val dynamicImageList: SnapshotStateList<DynamicImage>,
    private val dynamicTextList: SnapshotStateList<DynamicText>,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The same shape goes to the shadow and the background so their rounded top corners line
        // up, while the bottom corners stay square.
        val shape: RoundedCornerShape =
            RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
        // Remembered so the same interaction source survives recomposition.
        val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
        val bottomAppBarElevation: Dp = AppBarDefaults.BottomAppBarElevation
        // A clickable with null indication and an empty handler lets the bar take taps without
        // showing a ripple.
        Row(modifier = Modifier
            .shadow(elevation = bottomAppBarElevation, shape = shape, clip = true)
            .height(85.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = PageEditBottomBarClick
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start) {
            // The 10dp top padding inside the 85dp bar leaves 75dp, which holds the 65dp images.
            LazyRow(
                modifier = Modifier.padding(top = 10.dp),
                contentPadding = PaddingValues(
                    horizontal = 9.dp),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                content = PageEditBottomBarItems(
                    dynamicImageList = dynamicImageList,
                    dynamicTextList = dynamicTextList,
                    signViewModel = signViewModel,
                    context = context)
            )
        }
    }
}

/** Taps on the bar's empty space do nothing. */
private val PageEditBottomBarClick: () -> Unit = {}

/** One saved signature per item; a tap puts it on the page as an image item. */
private fun PageEditBottomBarItems(
    dynamicImageList: SnapshotStateList<DynamicImage>,
    dynamicTextList: SnapshotStateList<DynamicText>,
    signViewModel: Ref.ObjectRef<SignViewModel>,
    context: Context,
): LazyListScope.() -> Unit = {
    items(signViewModel.element.signatureList) { signature ->
        Image(
            bitmap = signature.sign.asImageBitmap(),
            contentDescription = signature.fileName,
            modifier = Modifier.size(65.dp).clickable {
                // deselectAllView runs before the add, so it sees only the items already on the
                // page and not the new image.
                deselectAllView(dynamicTextList, dynamicImageList)
                // Each tap builds fresh MutableState holders, so tapping one signature twice gives
                // two items whose states change independently while they share the same bitmap.
                dynamicImageList.add(
                    DynamicImage(
                        mutableStateOf(signature.sign), mutableStateOf(Offset.Zero), mutableStateOf(0f),
                        mutableStateOf(0f), mutableStateOf(1f), mutableStateOf(0f), mutableStateOf(false)
                    )
                )
            }
        )
    }
}
