/*
 * Draws one grid cell of the file-edit screen and animates it in. Each cell keeps its own
 * transition state, starting hidden. An effect then sets the state visible, which makes
 * AnimatedVisibility scale a DocumentCard up from nothing. The card gets the document list and the
 * index, plus the shared screen state this class holds.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.android.play.core.review.ReviewManager
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

/**
 * Carries the same state as FileEditGridContent, so one instance can draw any cell. The index is
 * the only input that changes per call.
 */
internal class FileEditGridItem(
    private val designTag: Int,
    private val context: Context,
    private val data: List<DocumentClass>,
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
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ) {
        // The state starts at false so the enter transition has a hidden state to animate from.
        // Starting at true would show the card at once, with no scale-in. The state lives in
        // remember, so it is lost when a lazy cell leaves composition, and the animation plays
        // again when the cell returns.
        val visibleState = remember {
            MutableTransitionState(false)
        }
        // key1 is the Boolean companion object, which never changes. So this block runs only when
        // the cell first enters composition. Setting the target to true there starts the
        // transition after the first frame has been composed hidden.
        LaunchedEffect(key1 = Boolean, block = {
            visibleState.targetState = true
        })
        // On entry the card scales from 0f to full size over 400 ms. No exit animation is given
        // here, so the default exit applies.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = scaleIn(
                animationSpec = tween(
                    durationMillis = 400,
                ),
                initialScale = 0f,
            ),
            content = {
                DocumentCard(
                    designTag,
                    context,
                    data,
                    index,
                    viewModel,
                    activity,
                    dataStoreViewModel,
                    editCount,
                    ratingDialogS3R2,
                    selection,
                    isAddIconScale,
                    app,
                    reviewManager,
                    animationSpecComposition,
                )(this)
            },
        )
    }
}
