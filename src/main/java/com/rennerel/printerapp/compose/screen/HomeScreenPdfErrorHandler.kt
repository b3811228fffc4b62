package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.ViewModel.UriViewModel

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Completion handler for the page-count job. If the PDF has more than 50
// pages, set the maxDocError state so the home screen shows the dialog.
// Otherwise navigate to the normal ImportPdf path.
internal class HomeScreenPdfErrorHandler(
    private val scope: CoroutineScope,
    private val pdfUri: Uri,
    private val context: Context,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val pageCount: MutableIntState,
    private val filesData: MutableState<Uri?>,
    private val maxDocError: MutableState<Pair<Boolean, String>>,
) : (Throwable?) -> Unit {
    override fun invoke(err: Throwable?) {
        if (err != null) return
        // Runs on Main because it writes Compose state and navigates, while the completion handler
        // may run off the main thread.
        scope.launch(Dispatchers.Main) {
            // The test is strictly greater, so a PDF of exactly 50 pages goes to the editor and 51
            // pages shows the error.
            if (pageCount.intValue > 50) {
                // PDF exceeds the 50-page limit: remember the file and open
                // the dialog.
                filesData.value = pdfUri
                maxDocError.value =
                    true to context.getString(R.string.please_make_sure_selected_file_do_not_have_more_than_50_pages)
            } else {
                // Safe to hand off to the regular ImportPdf editor path.
                viewModel.setList(TypeList.ImportPdf(pdfUri, context = context, listAction = ListAction.CREATE))
                // The list is set before navigating, so File_Edit opens with the ImportPdf entry
                // already in the view model.
                navController.navigate(Screen.File_Edit.route)
            }
        }
    }
}
