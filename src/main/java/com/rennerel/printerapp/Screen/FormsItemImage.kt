/*
 * Draws one printable thumbnail inside a category row and opens that printable when it is tapped.
 * The image comes from the printable's first quick-look URL, loaded asynchronously with Coil.
 * designTag switches the style: 0 gives a 1 dp theme-coloured border and no fill, and any other
 * value gives a white background with a transparent zero-width border.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

import com.rennerel.printerapp.R
import com.rennerel.printerapp.compose.dataclass.PrintablesCatDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.themeColor

class FormsItemImage(
    private val category: PrintablesCatDataClass,
    private val designTag: Int,
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val context = LocalContext.current
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(category.printable[index].quickLookURLs[0])
                .size(Size.ORIGINAL)
                .placeholder(R.drawable.landscape_ic)
                .crossfade(true)
                .crossfade(300)
                .build(),
            contentScale = ContentScale.Crop
        )

        // A height of 270 dp and an aspect ratio of 0.7070707 give a width of about 191 dp. clip
        // comes before background, so the white fill follows the 17 dp rounded corners.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .padding(end = 15.dp)
                .height(270.dp)
                .aspectRatio(0.7070707f)
                .clip(RoundedCornerShape(17.dp))
                .background(if (designTag == 0) Color.Unspecified else Color.White)
                .border(
                    if (designTag == 0) 1.dp else 0.dp,
                    if (designTag == 0) themeColor else Color.Transparent,
                    RoundedCornerShape(17.dp)
                )
                .clickable { OpenPrintableClick(navController, formsViewModel, category, index).invoke() }
        )
    }
}
