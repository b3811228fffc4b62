/*
 * Fills a horizontal lazy list with preview pages for the form currently selected in the view
 * model. It shows one image card per quick-look URL, and then one trailing card that counts the
 * pages without previews. Both kinds of card share the same size, shadow, clipping and white
 * background. The design tag only picks the text colours of the trailing card.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor50
import com.rennerel.printerapp.ui.theme.white

/**
 * The designTag value 0 selects themeColor and themeColor50 for the text, and any other value
 * selects mThemeColor and a copy of it at half alpha.
 */
class FormsLazyRowContent(
    private val formsViewModel: com.rennerel.printerapp.compose.viewModel.FormsViewModel,
    private val designTag: Int
) : @JvmSuppressWildcards Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> {

    /**
     * Reads selectedForm afresh for the item count, for each URL, and for the page count, so all
     * of them depend on the form the view model holds when composition runs.
     */
    override fun invoke(lazyRow: LazyListScope) {
        // Emits one item per preview URL, so an empty URL list yields no image cards.
        lazyRow.items(formsViewModel.selectedForm.quickLookURLs.size) { index ->
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data = formsViewModel.selectedForm.quickLookURLs[index])
                    .size(coil.size.Size.ORIGINAL)
                    .placeholder(R.drawable.landscape_ic)
                    .crossfade(true)
                    .crossfade(300)
                    .build(),
                contentScale = ContentScale.Fit
            )
            // At a height of 250 dp, the aspect ratio gives a width of about 250 × 0.7070707 ≈
            // 176.8 dp. The trailing card uses the same size, so all cards line up.
            androidx.compose.foundation.Image(
                painter = painter,
                contentDescription = "",
                modifier = androidx.compose.ui.Modifier
                    .height(250.dp)
                    .aspectRatio(0.7070707F)
                    .then(
                        androidx.compose.ui.Modifier
                            .shadow(
                                elevation = 3.dp,
                                shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp)
                            )
                            .clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                            .background(white)
                    ),
                contentScale = ContentScale.Fit
            )
        }
        // Card for the pages that have no preview image
        lazyRow.item {
            // The trailing item is always added, but it draws nothing unless pages outnumber
            // previews. For example, 10 pages with 4 URLs shows a card for the other 6.
            if (formsViewModel.selectedForm.pagesCount > formsViewModel.selectedForm.quickLookURLs.size) {
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .height(250.dp)
                        .aspectRatio(0.7070707F)
                        .then(
                            androidx.compose.ui.Modifier
                                .shadow(
                                    elevation = 3.dp,
                                    shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp)
                                )
                                .clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                                .background(white)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The centred count is the page total minus the number of previews, such as "+
                    // 6" in the 10-and-4 case, followed directly by the morepages string, with no
                    // space added between them.
                    Text(
                        text = "+ ${formsViewModel.selectedForm.pagesCount - formsViewModel.selectedForm.quickLookURLs.size}${stringResource(id = R.string.morepages)}",
                        modifier = androidx.compose.ui.Modifier
                            .align(Alignment.Center),
                        color = if (designTag == 0) themeColor else mThemeColor,
                        fontSize = 17.sp,
                        fontFamily = bold,
                        textAlign = TextAlign.Center
                    )
                    // The hint sits 15 dp above the bottom edge, under the centred count, in a
                    // lighter version of the same colour.
                    Text(
                        text = stringResource(id = R.string.tap_on_edit_button_to_view_all_pages),
                        modifier = androidx.compose.ui.Modifier.padding(bottom = 15.dp)
                            .align(Alignment.BottomCenter),
                        color = if (designTag == 0) themeColor50 else mThemeColor.copy(alpha = 0.5F),
                        fontSize = 13.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
