/*
 * Draws a full-screen overlay that holds a delete dialog at its bottom centre. An integer tag
 * picks one of two dialog layouts. The view model and both callbacks go unchanged to the chosen
 * layout.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.ViewModel.UriViewModel

@Composable
fun AnimatedVisibilityScope.DeleteDialogContent(
    designTag: Int,
    viewModel: UriViewModel,
    onDismiss: () -> Unit,
    onDelete: () -> Unit
) {
    // A z-index of 20 draws this box above any sibling in the same parent with a lower z-index.
    Box(
        modifier = Modifier
            .zIndex(20f)
            .fillMaxSize()
            // Swallows taps so they don't reach the content behind the dialog
            .clickNoAnim { },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only tag 0 picks DefaultDelete. Any other value, such as 1 or -1, picks VariantDelete.
        if (designTag == 0) {
            DefaultDelete(
                viewModel = viewModel,
                onDismiss = onDismiss,
                onDelete = onDelete
            )
        } else {
            VariantDelete(
                viewModel = viewModel,
                onDismiss = onDismiss,
                onDelete = onDelete
            )
        }
    }
}
