/*
 * Builds the grid's items as a function object passed to LazyVerticalGrid's content parameter.
 * Each call adds photoCountDelegate.value cells, and every cell is a PassportPhotoGridItem sharing
 * the same size, border states and view model.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.rennerel.printerapp.ViewModel.UriViewModel

internal class PassportPhotoGridContent(
    private val photoCountDelegate: MutableState<Int>,
    private val photoWidthGrid: Float,
    private val photoHeightGrid: Float,
    private val borderWidthDelegate: MutableState<Float>,
    private val borderColorDelegate: MutableState<Color>,
    private val viewModel: UriViewModel
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // A count of 0 leaves the grid empty.
        scope.items(photoCountDelegate.value) {
            PassportPhotoGridItem(photoWidthGrid, photoHeightGrid, borderWidthDelegate, borderColorDelegate, viewModel)()
        }
    }
}
