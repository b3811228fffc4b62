/*
 * Builds the content lambda for each cell of a lazy grid of drafts, reading items from
 * FilesViewModel.draftList by grid index. When the cell for the last loaded index is composed, and
 * no load is running and the end has not been reached, it asks the view model for the next page.
 * Each draft cell shows a cropped preview image, a white bottom bar with the page count, and a
 * three-dot icon. The icon and FilesDropdownMenu share one remembered boolean state per cell,
 * which controls whether the menu is open.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MDraftBG
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a lambda instead of drawing directly, so the grid can call it once per index.
 * draftListSize is captured when the lambda is created, and every index is compared against that
 * value rather than against the list's current size.
 */
@Composable
fun FilesScreenDraftItem(draftListSize:Int,filesViewModel: FilesViewModel, activity: Activity, designTag: Int, premium: Boolean, viewModel: UriViewModel, navController: NavHostController, scope: CoroutineScope): @Composable LazyGridItemScope.(index: Int) -> Unit {
    // currentIndex is the grid position, used both as the list index and as the paging trigger.
    return { currentIndex ->

        // When Scroll reaches at the end then Load new Data

        if(currentIndex >= draftListSize -1 && !filesViewModel.draftLoading.collectAsState().value && !filesViewModel.draftEndReached.collectAsState().value){
            // The trigger fires when currentIndex >= draftListSize - 1: with 10 drafts, index 9
            // qualifies. Because && short-circuits, the two collectAsState calls run only for
            // cells at or past that index. The loading flag is set before getDraft is called, so
            // the next composition's check sees that a load is already running.
            filesViewModel.draftLoadingState.value = true
            filesViewModel.getDraft(activity)
        }

        // getOrNull returns null for an index outside the list, so a stale index draws nothing
        // instead of throwing.
        val draftItem = filesViewModel.draftList.getOrNull(currentIndex)

        if (draftItem != null) {

            // State of the draft's more menu
            val menuChoiceState = remember { mutableStateOf(false) }

            // Create the shape of the grid item with rounded corners
            val shape = RoundedCornerShape(15.dp)

            // Create the shadow for the grid item
            val shadow = Modifier.shadow(20.dp, shape = shape, spotColor = MBlackShade.copy(0.06f))

            // Create the clickable modifier for the grid item
            val clickable = Modifier
                .then(shadow)
                .fillMaxWidth()
                .aspectRatio(0.7070707f)
                .clip(shape)
                .background(if (designTag == 0) {Color.Black} else {MDraftBG})
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {

                    // DraftPrintClick returns a function, and the trailing () invokes it at once.
                    // indication = null removes the ripple. The aspect ratio gives a height of
                    // about 1.414 × width, so a 100dp-wide cell is about 141dp tall.
                    DraftPrintClick(draftListSize,currentIndex,activity,draftItem,premium)()

                }

            // Render the draft preview
            Box(modifier = clickable)
            {

                // The Coil image request needs the composition's context.
                val context = LocalContext.current

                // Size.ORIGINAL loads the bitmap at its own resolution, and the painter crops it
                // to fill the cell.
                val painter = rememberAsyncImagePainter(ImageRequest.Builder(context)
                    .data(draftItem.previewBitmap)
                    .size(Size.ORIGINAL)
                    .build(), contentScale = ContentScale.Crop)

                // The image fills the whole Box. The Row declared after it is drawn on top, so the
                // bottom 39dp of the preview is covered.
                Image(
                    painter = painter, contentDescription = "draft preview", modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center, contentScale = ContentScale.Crop
                )

                // Page count and more menu at the bottom of the grid item
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(39.dp)
                        .background(Color.White)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                )
                {

                    // Only counts above 1 use the plural resource, so 0 and 1 both use the
                    // singular, for example "0 " plus the page string.
                    val countText = if (draftItem.pagesCount > 1){"${draftItem.pagesCount} "+ stringResource(R.string.pages)}else{"${draftItem.pagesCount} "+ stringResource(
                        R.string.page)}

                    // Page count
                    Text(
                        text = countText,
                        modifier = Modifier.padding(start = 12.dp),
                        color = if(designTag == 0){ThemeColor}else{MBlackShade},fontSize = 15.sp, fontFamily = bold
                    )

                    // three dot menu for multiple options

                    Box {
                        // Tapping the icon runs the lambda returned by DropdownToggleClick on the
                        // same menuChoiceState that the menu reads.
                        Icon(
                            painter = painterResource(id = R.drawable.more_white_ic),
                            contentDescription = "draft more",
                            modifier = Modifier
                                .size(30.dp)
                                .padding(2.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null, // Remove the indication
                                ) {  DropdownToggleClick(menuChoiceState)()
                                },
                            tint = if(designTag == 0){ThemeColor}else{MThemeColor}
                        )

                        // Inside this block, content that reads MaterialTheme.shapes.medium gets
                        // 16dp rounded corners, while the other shapes are kept from the outer
                        // theme.
                        MaterialTheme(
                            shapes = MaterialTheme.shapes.copy(
                                medium = RoundedCornerShape(16.dp)
                            )
                        ) {

                            // The menu sits in the same Box as the icon and receives the shared
                            // menuChoiceState, the draft, its index and the captured list size.
                            FilesDropdownMenu(menuChoiceState,activity,viewModel,draftItem,navController,designTag,premium,scope,currentIndex,draftListSize,filesViewModel)()

                        }
                    }
                }
            }
        }
    }
}
