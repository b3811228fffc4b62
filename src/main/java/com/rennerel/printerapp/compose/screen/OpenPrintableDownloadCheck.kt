/*
 * Runs the download as a suspend step and records whether it worked in a shared BooleanRef. The
 * caller owns that box and reads it after this call returns. A successful download also reports
 * the selected printable's category and document IDs to sendPrintableCountFirebase.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class OpenPrintableDownloadCheck(
    private val isSuccessDownload: Ref.BooleanRef,
    private val path: File,
    private val formsViewModel: FormsViewModel,
    private val scope: CoroutineScope,
    private val downloadDialog: MutableState<Boolean>,
    private val context: Context,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The result is written into the box, not returned, because the function type returns
        // Unit.
        isSuccessDownload.element = DownloadFile(formsViewModel = formsViewModel,
            scope = scope,
            downloadDialog = downloadDialog,
            context = context,
            file = path)

        // The count is only reported after a successful download.
        if (isSuccessDownload.element) {
            sendPrintableCountFirebase(formsViewModel.selectedPrintableItem.categoryId,
                formsViewModel.selectedPrintableItem.DocID)
        }
    }
}
