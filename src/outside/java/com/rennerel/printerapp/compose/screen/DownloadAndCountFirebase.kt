/*
 * Runs downloadFile for the selected printable item. Only when downloadFile returns true does it
 * pass that item's categoryId and docID to sendCountFirebase. It then returns the download result
 * unchanged to the caller.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context

import androidx.compose.runtime.MutableState

import com.rennerel.printerapp.compose.viewModel.FormsViewModel

import java.io.File

import kotlinx.coroutines.CoroutineScope

suspend fun downloadAndCountFirebase(
    formsViewModel: FormsViewModel,
    scope: CoroutineScope,
    downloadDialog: MutableState<Boolean>,
    context: Context,
    path: File?
): Boolean {
    val isSuccessDownload =
        downloadFile(formsViewModel, scope, downloadDialog, context, path)

    if (isSuccessDownload) {
        sendCountFirebase(
            formsViewModel.selectedPrintableItem.categoryId, formsViewModel.selectedPrintableItem.docID
        )
    }

    return isSuccessDownload
}
