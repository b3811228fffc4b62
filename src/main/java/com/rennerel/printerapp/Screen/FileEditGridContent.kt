/*
 * Lays out the file-edit screen's grid: it supplies one grid cell per document to a lazy vertical
 * grid. All the screen's shared state is handed once to a single FileEditGridItem, and that item
 * object draws every cell by index.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.android.play.core.review.ReviewManager
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

/**
 * Holds the inputs that each cell needs, so the screen can pass them once instead of at every grid
 * call.
 */
internal class FileEditGridContent(
    private val data: List<DocumentClass>,
    private val designTag: Int,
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
    private val animationSpecComposition: LottieCompositionResult,
) {
    operator fun invoke(lazyVerticalGrid: LazyGridScope) {
        // One item renderer is built per invoke and shared by all cells; only the index passed to
        // it differs.
        val gridItem = FileEditGridItem(
            data = data,
            context = context,
            viewModel = viewModel,
            activity = activity,
            dataStoreViewModel = dataStoreViewModel,
            editCount = editCount,
            ratingDialogS3R2 = ratingDialogS3R2,
            selection = selection,
            isAddIconScale = isAddIconScale,
            app = app,
            reviewManager = reviewManager,
            designTag = designTag,
            animationSpecComposition = animationSpecComposition,
        )
        // The cell count comes from data.size, so an empty list adds no cells. Each index from 0
        // to size - 1 is drawn by gridItem, with the grid's own item scope as receiver.
        lazyVerticalGrid.items(
            count = data.size,
            itemContent = { index -> gridItem(this, index) },
        )
    }
}
