/*
 * Handles the download action for the selected printable form. With a connection, it creates a PDF
 * file and runs downloadFile into it on the IO dispatcher. It then hands the file to UriViewModel
 * as an import and opens the edit screen. Without a connection, it shows the no-internet message
 * instead.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.KotlinClass.createPdfFile
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun printableDownloadAction(
    context: Context,
    scope: CoroutineScope,
    viewModel: UriViewModel,
    navController: NavHostController,
    formsViewModel: FormsViewModel,
    downloadDialog: MutableState<Boolean>
) {
    if (Util.isConnected(context)) {
        val file = context.createPdfFile()
        // The coroutine starts on Main, so setList and navigate run on the UI thread only after
        // the IO block has finished.
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                if (downloadFile(formsViewModel, scope, downloadDialog, context, file)) {
                    sendCountFirebase(
                        formsViewModel.selectedPrintableItem.categoryId, formsViewModel.selectedPrintableItem.docID
                    )
                }
            }
            viewModel.setList(TypeList.ImportPdf(Uri.fromFile(file), context = context, listAction = ListAction.CREATE))
            navController.navigate(Screen.File_Edit.route)
        }
    } else {
        // The cast requires context to be an Activity, and any other Context type throws
        // ClassCastException.
        Util.noInternet(Util.View(context as Activity), context.resources, context)
    }
}
