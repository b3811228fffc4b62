/*
 * Lays out the file edit screen body: a full-size Box holding a lazy grid of the document's pages
 * and, over its top center, an animated page count label. The grid cells come from
 * FileEditGridContent, built from the constructor values, and the label from FileEditSizeLabel.
 * This class owns only the layout, padding and the label's show/hide animation, which
 * pageCountState drives. grid.value switches between two columns and one and is read during
 * composition, so toggling it changes the layout.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.android.play.core.review.ReviewManager
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.screenBackColor
import kotlin.Lazy

internal class FileEditGridBody(
    private val designTag: Int,
    private val navBarHeight: Float,
    private val listState: LazyGridState,
    private val pageCountState: MutableTransitionState<Boolean>,
    private val grid: MutableState<Boolean>,
    private val data: List<DocumentClass>,
    private val context: Context,
    private val viewModel: UriViewModel,
    private val activity: Activity,
    private val dataStoreViewModel: DataStoreViewModel,
    private val editCount: State<Int>,
    private val ratingDialogS3R2: State<Boolean>,
    private val selection: MutableState<Boolean>,
    private val isAddIconScale: MutableState<Boolean>,
    private val app: Lazy<App>,
    private val reviewManager: ReviewManager,
    private val animationSpecComposition: LottieCompositionResult
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A designTag of 0 picks screenBackColor; any other value picks newHomeScreenBG.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (designTag == 0) screenBackColor else newHomeScreenBG),
            contentAlignment = Alignment.TopStart
        ) {
            // Columns follow grid.value: 2 columns with 15dp side padding, or 1 column with 30dp.
            // Top padding is 65dp for designTag 0 and 75dp otherwise. Bottom padding adds
            // navBarHeight, treated as dp, to 110, so a navBarHeight of 48 gives 158dp. Vertical
            // spacing is 25dp in grid mode; in single-column mode it is 55dp for designTag 0 and
            // 25dp otherwise.
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (grid.value) 2 else 1),
                modifier = Modifier
                    .fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    start = if(grid.value) 15.dp else 30.dp,
                    top = if(designTag == 0) 65.dp else 75.dp,
                    end = if(grid.value) 15.dp else 30.dp,
                    bottom = (110f + navBarHeight).dp
                ),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(if (grid.value) 25.dp else if (designTag == 0) 55.dp else 25.dp),
                horizontalArrangement = Arrangement.spacedBy(25.dp),
                flingBehavior = ScrollableDefaults.flingBehavior(),
                content = { FileEditGridContent(
                    data,
                    designTag,
                    context,
                    viewModel,
                    activity,
                    dataStoreViewModel,
                    editCount,
                    ratingDialogS3R2,
                    selection,
                    isAddIconScale,
                    app,
                    reviewManager,
                    animationSpecComposition
                )(this) }
            )

            // The label enters with a 200 ms slide using FileEditIndexFunctionA's offset but exits
            // with a 0 ms tween, so it vanishes at once.
            AnimatedVisibility(
                visibleState = pageCountState,
                modifier = Modifier
                    .align(Alignment.TopCenter),
                enter = slideInVertically(animationSpec = tween(200), initialOffsetY = FileEditIndexFunctionA),
                exit =
                slideOutVertically(animationSpec = tween(0), targetOffsetY = FileEditIndexFunctionB)
            ) {
                // this@Box hands FileEditSizeLabel the outer BoxScope; the trailing (this) is the
                // AnimatedVisibility scope.
                FileEditSizeLabel(designTag, this@Box, data, selection)(this)
            }
        }
    }
}
