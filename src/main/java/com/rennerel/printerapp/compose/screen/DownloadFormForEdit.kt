/*
 * Stores DownloadFile's result in the caller's isSuccessDownload ref, so the outcome, false
 * included, can be read after return. sendCountFirebase then receives the selected form's country
 * and DocID, but only when the result is true. The body is identical to downloadFormForPrint.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context

import androidx.compose.runtime.MutableState

import com.rennerel.printerapp.compose.viewModel.FormsViewModel

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/** Downloads the selected form and, on success, reports it to Firebase. */
internal fun downloadFormForEdit(
    isSuccessDownload: Ref.BooleanRef,
    path: File,
    formsViewModel: FormsViewModel,
    scope: CoroutineScope,
    downloadDialogDelegate: MutableState<Boolean>,
    context: Context
) {
    isSuccessDownload.element = com.rennerel.printerapp.compose.screen.DownloadFile(formsViewModel, scope, downloadDialogDelegate, context, path)
    if (isSuccessDownload.element) {
        com.rennerel.printerapp.compose.screen.sendCountFirebase(
            formsViewModel.selectedForm.country,
            formsViewModel.selectedForm.DocID
        )
    }
}
