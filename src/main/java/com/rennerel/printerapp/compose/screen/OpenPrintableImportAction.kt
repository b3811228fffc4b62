/*
 * Handles the import click for the selected printable. With a connection, it creates a target PDF
 * file, downloads into it on the IO dispatcher and reports the count on success. It then returns
 * to the main dispatcher to hand the file's Uri to UriViewModel as an ImportPdf CREATE entry and
 * open the file editor route. Without a connection, it shows the no-internet message instead. The
 * context must be an Activity, because the offline branch casts it to one.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.KotlinClass.createPdfFile
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OpenPrintableImportAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel,
    private val downloadDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (Util.isConnected(context)) {
            // The file is created synchronously before the coroutine starts, so the same path is
            // used for both the download and the Uri.
            val path = context.createPdfFile()
            scope.launch(Dispatchers.Main) {
                // The download and count report run off the main thread. The block's last
                // expression carries the success flag back to the launch.
                val downloaded = withContext(Dispatchers.IO) {
                    val isSuccessDownload = DownloadFile(formsViewModel = formsViewModel,
                        scope = scope,
                        downloadDialog = downloadDialog,
                        context = context,
                        file = path)
                    if (isSuccessDownload) {
                        sendPrintableCountFirebase(formsViewModel.selectedPrintableItem.categoryId,
                            formsViewModel.selectedPrintableItem.DocID)
                    }
                    // This value becomes the downloaded result of withContext.
                    isSuccessDownload
                }
                // Reached only after a successful download; a failed one leaves the editor closed.
                if (!downloaded) return@launch
                val uri = Uri.fromFile(path)
                // The list is set before navigating so the edit screen finds the imported PDF once
                // it opens.
                viewModel.setList(TypeList.ImportPdf(uri, context = context, listAction = ListAction.CREATE))
                navController.navigate(route = Screen.File_Edit.route)
            }
        } else {
            // Both the view and the resources come from the same context cast to an Activity.
            Util.noInternet(Util.View(context as Activity), (context as Activity).resources,
                context)
        }
    }
}
