/*
 * Downloads the selected form with downloadFile and sends a count for its country and docID only
 * if the download succeeded.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private fun downloadAfterAdSecond(
    isSuccessDownload: Ref.BooleanRef,
    path: File,
    formsViewModel: FormsViewModel,
    scope: CoroutineScope,
    downloadDialog: MutableState<Boolean>,
    context: Context,
) {
    // Writes the outcome into the shared BooleanRef, which the caller reads after this call
    // returns.
    isSuccessDownload.element = downloadFile(formsViewModel, scope, downloadDialog, context, path)
    if (isSuccessDownload.element) {
        sendCountFirebase(formsViewModel.selectedForm.country, formsViewModel.selectedForm.docID)
    }
}
