/*
 * Draws a white card with a shadow and rounded corners that fills the available width, with height
 * equal to width / 1.4142857 (a 700 dp wide card is about 495 dp tall). Inside it sits a
 * fixed-column grid of photo cells. The grid does not scroll, and its cells come from
 * PassportPhotoGridContent, which receives the count, size, border and view-model inputs
 * unchanged.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.rennerel.printerapp.ViewModel.UriViewModel

internal class PassportPhotoGrid(
    private val columns: Int,
    private val photoCountDelegate: MutableState<Int>,
    private val photoWidthGrid: Float,
    private val photoHeightGrid: Float,
    private val borderWidthDelegate: MutableState<Float>,
    private val borderColorDelegate: MutableState<Color>,
    private val viewModel: UriViewModel
) {
    @Composable
    operator fun invoke() {
        // The shadow is applied before the clip so it is drawn outside the rounded outline rather
        // than cut off. Padding comes last, so the 10 dp inset sits inside the white background.
        Box(
            modifier = Modifier
                .shadow(5.dp, shape = RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .aspectRatio(1.4142857f)
                .background(Color.White)
                .padding(10.dp)
        ) {
            // Scrolling is off, so cells that do not fit in the card's fixed height are cut off
            // rather than reachable by scrolling.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier.animateContentSize(),
                userScrollEnabled = false,
                content = PassportPhotoGridContent(photoCountDelegate, photoWidthGrid, photoHeightGrid, borderWidthDelegate, borderColorDelegate, viewModel)
            )
        }
    }
}
