/*
 * Renders one cell of a lazily paged signature grid: a card showing the signature image, with an
 * overflow icon that opens the delete menu. While composing, the cell checks whether it is the
 * last loaded item and, if no load is running and the end has not been reached, asks the view
 * model for the next page. A tap on the card hands the signature to the caller through
 * selectedSign and signDialog. The icon writes the per-cell dropdown flag, which SignDropdownMenu
 * reads.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.ResizePreview
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyGridItemScope.SignGridItem(
    it: Int,
    signListSize: Int,
    filesViewModel: FilesViewModel,
    activity: Activity,
    scope: CoroutineScope,
    selectedSign: MutableState<SignatureDataClass?>,
    signDialog: MutableState<Boolean>,
    designTag: Int,
) {
    // Request the next page once the last loaded item is shown.
    if (it >= signListSize - 1) {
        // Both flags must be false, so a page request already in flight or an exhausted list stops
        // a repeat fetch.
        if (!filesViewModel.signLoading.collectAsState().value &&
            !filesViewModel.signEndReached.collectAsState().value
        ) {
            // The loading flag is set before the fetch starts, so the request does not depend on
            // getSignature raising it first.
            filesViewModel.signLoadingState.value = true
            filesViewModel.getSignature(activity)
        }
    }
    // The lookup is bounded, so an index beyond the current list, for example after a removal,
    // draws nothing instead of throwing.
    filesViewModel.signatureList.getOrNull(it)?.let { signature ->
        val isDropdownOpen = remember { mutableStateOf(false) }
        Box(
            Modifier
                .shadow(
                    20.dp, RoundedCornerShape(15.dp),
                    spotColor = mBlackShade.copy(0.06f),
                )
                .clip(RoundedCornerShape(15.dp))
                .background(white)
                .clickable {
                    // The selection is written before the dialog flag, so the dialog sees the
                    // tapped signature when it opens.
                    scope.launch {
                        selectedSign.value = signature
                        signDialog.value = true
                    }
                },
        ) {
            // Coil loads the ResizePreview of the signature path at its original size, and Fit
            // scales it into the card without cropping.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(ResizePreview(signature.sign))
                        .size(Size.ORIGINAL).build(),
                    contentScale = ContentScale.Fit,
                ),
                contentDescription = "",
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7561904f),
                contentScale = ContentScale.Fit,
            )

            // The box is aligned to the card's top-end corner, so the icon and its menu sit over
            // the image.
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(
                    painter = painterResource(id = R.drawable.more_white_ic),
                    contentDescription = "sign more",
                    modifier =
                        Modifier
                            .padding(top = 3.dp)
                            .size(30.dp)
                            .padding(2.dp)
                            .clickable(
                                remember { MutableInteractionSource() }, null,
                            ) {
                                isDropdownOpen.open()
                            },
                    tint = if (designTag == 0) themeColor else mThemeColor,
                )

                // Material DropdownMenu takes its surface shape from shapes.medium, so this gives
                // only this menu 16dp rounded corners.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(16.dp)),
                ) {
                    SignDropdownMenu(
                        isDropdownOpen, activity, scope, signature, it, signListSize, filesViewModel,
                        designTag,
                    )
                }
            }
        }
    }
}

/**
 * Private to this file, because only the grid item opens the menu.
 */
private fun MutableState<Boolean>.open() {
    value = true
}
