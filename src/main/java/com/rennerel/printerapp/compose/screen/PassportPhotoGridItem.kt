/*
 * Renders one photo cell: an outer Box centers an inner box of photoWidthGrid by photoHeightGrid
 * dp. The inner box has a border whose width and color come from shared states. It shows the first
 * document's bitmap, loaded through Coil and cropped to fill it.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

import com.rennerel.printerapp.R
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class PassportPhotoGridItem(
    private val photoWidthGrid: Float,
    private val photoHeightGrid: Float,
    private val borderWidthDelegate: MutableState<Float>,
    private val borderColorDelegate: MutableState<Color>,
    private val viewModel: UriViewModel
) {
    @Composable
    operator fun invoke() {
        // The outer Box provides the BoxScope that the inner box's align(Alignment.Center) needs.
        Box {
            // Padding comes before width and height, so the 5 dp top and bottom gaps add to the
            // cell: a 45 dp photo height takes 55 dp of a grid row. The border is drawn on the
            // sized area inside that padding.
            Box(
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 5.dp)
                    .width(photoWidthGrid.dp)
                    .height(photoHeightGrid.dp)
                    .border(width = borderWidthDelegate.value.dp, color = borderColorDelegate.value)
                    .align(Alignment.Center)
                    .animateContentSize()
            ) {
                // Every cell shows the image of the first document.
                val bitmap = viewModel.documentList.getOrNull(0)?.image?.value
                // With no document, or a document whose image state is null, the cell shows only
                // its border.
                if (bitmap != null) {
                    // The placeholder shows while the request loads. The second crossfade call
                    // sets the fade to 300 ms.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .placeholder(R.drawable.blank_img)
                            .data(bitmap)
                            .size(Size.ORIGINAL) // Set the target size to load the image at.
                            .crossfade(true)
                            .crossfade(300)
                            .build(),
                        contentScale = ContentScale.Crop
                    )

                    // Crop scales the bitmap to cover the whole cell and centers it, trimming
                    // whatever overhangs the cell's aspect ratio.
                    Image(
                        painter = painter,
                        contentDescription = "Example Image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop, // Adjust content scale
                        alignment = Alignment.Center
                    )
                }
            }
        }
    }
}
