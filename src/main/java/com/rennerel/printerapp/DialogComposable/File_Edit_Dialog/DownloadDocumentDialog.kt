/*
 * Shows a modal dialog that opts out of the platform's default width and slides its content up
 * into view, passing designTag and both callbacks on to DownloadDocumentDialogContent. The
 * transition state starts hidden and at once targets visible, so the enter animation plays on
 * first composition.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * onDismiss runs on the dialog's dismiss request and is also handed to the content.
 */
@Composable
fun DownloadDocumentDialog(
    designTag : Int,
    onDismiss: () -> Unit,
    onDownload: () -> Unit
) {
    /**********************************************************
     * Animation Dialog Box Implementation
     *
     */
    val animationState = remember { MutableTransitionState(false).apply { targetState = true } }
    /*******************************************************/

    Dialog(onDismissRequest = { onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {


        // Enter slides up from 1000 pixels below over 400 ms, and scaleIn from scale 1 adds no
        // visible scaling; exit slides down 1000 pixels while shrinking to zero.
        AnimatedVisibility(
            visibleState = animationState,
            enter = slideInVertically(
                animationSpec = tween(400),
                initialOffsetY = { 1000 }
            ) + scaleIn(animationSpec = tween(400), initialScale = 1f),
            exit = slideOutVertically(
                animationSpec = tween(400),
                targetOffsetY = { 1000 }
            ) + scaleOut(animationSpec = tween(400), targetScale = 0f)
        ) {
            DownloadDocumentDialogContent(designTag,onDownload,onDismiss)
        }
    }
}
