/*
 * Shows one document thumbnail as a clickable card, built as a composable function object that
 * receives an AnimatedVisibilityScope. A click either toggles the document's selection when
 * selection mode is on, or opens the edit screen after handing the document's image and index to
 * the app delegate. Every click also stores an incremented edit count and may ask for an in-app
 * review. The thumbnail loads asynchronously, and a tinted overlay with an icon and a Lottie
 * animation scales in while the document's select flag is true.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.android.play.core.review.ReviewManager
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Java.Activity.Page_Edit
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.foreground_blue
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * designTag chooses between two looks: 0 gives 9dp corners, 5dp elevation and themeColor, any
 * other value gives 16dp corners, no elevation and mThemeColor. index must be valid for data and
 * for viewModel.documentList, because both are read with it.
 */
class DocumentCard(private val designTag:Int,private val context: Context,private val data: List<DocumentClass>,
                   private val index:Int,private val viewModel: UriViewModel,
                   private val activity: Activity,private val dataStoreViewModel: DataStoreViewModel,
                   private val editCount: State<Int>,private val ratingDialogS3R2: State<Boolean>,
                   private val selection: MutableState<Boolean>,private val isAddIconScale: MutableState<Boolean>,
                   private val appDelegate: Lazy<App>,private val reviewManager: ReviewManager,
                   private val animationSpecComposition: LottieCompositionResult): @Composable() ((AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(animatedVisibilityScope:AnimatedVisibilityScope) {
        Card(
            modifier = Modifier.clickNoAnim {
                Analytics(context, "Document_select")
                // In selection mode a click only flips this item's flag and then passes the whole
                // list to fileEditCheckIsSelectedItem along with isAddIconScale. No navigation
                // happens in this mode.
                if (selection.value) {
                    data[index].select.value = !data[index].select.value
                    fileEditCheckIsSelectedItem(data,isAddIconScale)
                } else {
                    // The position, image and index are all set before startActivity, so they are
                    // already in place when the edit activity starts. The image here comes from
                    // viewModel.documentList, not from data.
                    viewModel.editDocPosition = index
                    val intent = Intent(activity, Page_Edit::class.java)
                    appDelegate.value.editImage = viewModel.documentList[index].image?.value
                    appDelegate.value.editIndex = index
                    context.startActivity(intent)
                }
                // This runs after both branches, so selection toggles are counted as well as
                // openings. The stored value is editCount plus one, which means 2 is saved as 3.
                dataStoreViewModel.savePrefInt(
                    DataStoreRepository.prefEditCount,
                    editCount.value + 1
                )
                // The review is requested only when the rating flag is on and editCount reads
                // exactly 2 at the moment of the click. Later clicks read other values, so they do
                // not request it again.
                if (ratingDialogS3R2.value) {
                    if (editCount.value==2){
                        openInAppReview(reviewManager, context)
                    }
                }
            },
            shape = RoundedCornerShape(if (designTag==0) 9.dp else 16.dp),
            backgroundColor = Color.White,
            elevation = if (designTag==0) 5.dp else 0.dp
        ) {
            // The image request is built from the document's current image value. If that value is
            // null, the loader gets a null model.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data[index].image?.value)
                    .build(),
                contentScale = ContentScale.Fit // Adjust content scale to fit the aspect ratio
            )
            // The image always fills the card's width, and its height follows from the fixed
            // aspect ratio. Fit scaling keeps the whole image visible inside that box.
            Image(
                painter = painter,
                contentDescription = "Example Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.707070707f), // Set the aspect ratio
                contentScale = ContentScale.Fit
            , alignment = Alignment.Center)

            // Both the enter and exit transitions last 200 ms and scale between 0 and full size,
            // so the overlay grows out of nothing and shrinks back to nothing.
            AnimatedVisibility(visible = data[index].select.value,
                enter = scaleIn(animationSpec = tween(200), initialScale = 0f),
                exit = scaleOut(animationSpec = tween(200), targetScale = 0f)) {
                // The overlay uses the same aspect ratio as the image so that it covers it
                // exactly.
                Box (modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(0.707070707f)
                    .background(foreground_blue), contentAlignment = Alignment.TopStart) {
                    Icon(
                        painterResource(R.drawable.fontsizeselected),
                        contentDescription = "Select Lottie Background",
                        Modifier
                            .size(35.dp)
                            .align(Alignment.Center),
                        tint = if (designTag==0) themeColor else mThemeColor
                    )
                    // The animation is drawn over the 35dp icon at the same size and position. It
                    // plays only frames 10 through 60, at 1.5 times normal speed.
                    LottieAnimation(
                        composition = animationSpecComposition.value,
                        modifier = Modifier
                            .size(35.dp)
                            .align(Alignment.Center),
                        clipSpec = LottieClipSpec.Frame(10, 60),
                        speed = 1.5f
                    )
                }
            }
        }
    }

}
