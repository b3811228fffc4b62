/*
 * Shows a full-screen overlay, layered above siblings at z-index 20, that anchors a draft-saving
 * prompt at the bottom center and uses designTag to choose between two prompt layouts. Both
 * layouts get the same two callbacks. The first only forwards to onDismiss. The second logs the
 * "SaveDraft_yes" analytics event, hides the dialog through dialogShow and turns on the view
 * model's loader.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.ViewModel.UriViewModel

@Composable
fun AnimatedVisibilityScope.DraftDialogBox(
    onCancel: () -> Unit,
    designTag: Int,
    context: Context,
    onDismiss: () -> Unit,
    viewModel: UriViewModel,
    dialogShow: MutableState<Boolean>
) {
    // Tapping outside the dialog content cancels it
    Box(
        modifier = Modifier
            .zIndex(20f)
            .fillMaxSize()
            .clickNoAnim { onCancel() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only a designTag of 0 selects DefaultDraft; every other value, negatives included, falls
        // through to VariantDraft.
        if (designTag == 0) {
            DefaultDraft(
                context,
                { onDismiss() },
                {
                    Analytics(context, "SaveDraft_yes")
                    dialogShow.value = false
                    viewModel.showLoader.value = true
                }
            )
        } else {
            VariantDraft(
                context,
                { onDismiss() },
                {
                    Analytics(context, "SaveDraft_yes")
                    dialogShow.value = false
                    viewModel.showLoader.value = true
                }
            )
        }
    }
}
