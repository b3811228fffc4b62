/*
 * Draws one form from FormsViewModel, at formsList[index].forms[itemIndex], as a tappable card in
 * a lazy list. The caller builds one instance per group and calls invoke for each item, passing
 * the LazyItemScope and the item's position. While search is on, the name is filtered first, and a
 * form that doesn't match draws nothing. A form that matches gets a rounded white row with a
 * square Coil-loaded thumbnail next to its name, category and country. designTag picks between two
 * color schemes, and a tap is handled by OpenFormAction.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.ImagePlaceHolder
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MDraftBG
import com.rennerel.printerapp.ui.theme.White

/**
 * index picks the group in formsList and is fixed for the instance, while itemIndex comes with
 * each call. Both must be in range, or the list lookups throw. A designTag of 0 gives the default
 * palette, and any other value gives the alternate one.
 */
class FormsItemContent(
    private val formsViewModel: FormsViewModel,
    private val index: Int,
    private val searchState: MutableState<Boolean>,
    private val searchTextState: MutableState<TextFieldValue>,
    private val context: Context,
    private val navController: NavHostController,
    private val designTag: Int
) {
    /**
     * basicMarquee on the name text needs this opt-in. Reading searchState and searchTextState
     * here makes the item recompose whenever search is toggled or the query text changes.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        scope.run {
            // While searching, skip forms whose name doesn't contain the search text
            if (searchState.value) {
                // Both sides are lowercased and trimmed, so the name " Tax Form " matches the
                // query "tax", because "tax form" contains "tax". An empty or blank query matches
                // every name.
                if (!formsViewModel.formsList[index].forms[itemIndex].name.lowercase()
                        .trim().contains(
                            searchTextState.value.text.lowercase().trim()
                        )
                ) {
                    // scope.run is inline, so this returns from invoke itself, and the item draws
                    // nothing, not even the spacer below.
                    return
                }
            }

            // The spacer comes after the filter, so hidden items leave no gap, and each card that
            // is shown gets 14dp above it.
            Spacer(modifier = Modifier.height(14.dp))
            // Modifier order matters here. The shadow comes before clip so it isn't cut off, clip
            // comes before background so the white fill has rounded corners, and the click comes
            // before padding so the padded edge can be tapped too.
            Row(
                modifier = Modifier
                    .shadow(
                        20.dp,
                        RoundedCornerShape(18.dp),
                        spotColor = MBlackShade.copy(.06f)
                    )
                    .height(85.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(White)
                    .clickNoAnim(onClick = OpenFormAction(context, navController, formsViewModel, index, itemIndex))
                    .padding(10.dp),
            ) {

                // The image fills the 85dp row minus 10dp of padding on each side, and
                // aspectRatio(1f) makes it a 65dp square. The placeholder drawable shows until the
                // thumbnail loads, over a background whose color depends on designTag.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(formsViewModel.formsList[index].forms[itemIndex].thumbnailURL)
                            .size(Size.ORIGINAL)
                            .placeholder(R.drawable.landscape_ic_forms)
                            .crossfade(true)
                            .crossfade(300)
                            .build(),
                        contentScale = ContentScale.Crop
                    ),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .shadow(
                            20.dp,
                            RoundedCornerShape(15.dp),
                            spotColor = MBlackShade.copy(.06f)
                        )
                        .background(
                            if (designTag == 0) ImagePlaceHolder else MDraftBG,
                            RoundedCornerShape(15.dp)
                        ),
                )
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives this column all the width left after the 65dp image and the
                // 10dp spacer.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    // A long name scrolls sideways without end instead of being cut off, unlike
                    // the two lines below, which end in an ellipsis.
                    Text(
                        text = formsViewModel.formsList[index].forms[itemIndex].name,
                        color = if (designTag == 0) Color.Black else MBlackShade,
                        fontSize = 16.sp,
                        fontFamily = bold,
                        maxLines = 1,
                        modifier = Modifier.basicMarquee(
                            iterations = Int.MAX_VALUE,
                            velocity = 50.dp
                        ),
                    )
                    Text(
                        text = formsViewModel.formsList[index].forms[itemIndex].category,
                        color = if (designTag == 0) Color.Black else MBlackShade,
                        fontSize = 14.sp,
                        fontFamily = regular,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = formsViewModel.formsList[index].forms[itemIndex].country.toString(),
                        color = if (designTag == 0) Color.Black else MBlackShade,
                        fontSize = 14.sp,
                        fontFamily = regular,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
