/*
 * Decides, on the main thread, what follows a dropped PDF. A file of 50 pages or fewer becomes an
 * import entry placed in the drop-action dialog state. A longer file sets the max-document error
 * state instead. The handler reads a shared page-count cell that must be filled before it runs,
 * and its two private setters are the only Compose state writes it makes.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.view.DragAndDropPermissionsCompat
import com.rennerel.printerapp.R
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Completion handler: once the page count is known, offers the dropped PDF for import
// or reports that it has too many pages.
internal class DropPdfErrorHandler(
    private val scope: CoroutineScope,
    private val pageCount: Ref.ObjectRef<Int>,
    private val pdfUri: Uri?,
    private val dropPermissions: DragAndDropPermissionsCompat?,
    private val context: Context,
    private val initialValue: Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>,
    private val isDropActionDialog: MutableState<Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>>,
    private val maxDocError: MutableState<Pair<Boolean, String>>
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        // Switches to Dispatchers.Main so that Compose state is written on the main thread,
        // whatever thread invokes this handler.
        scope.launch(Dispatchers.Main) {
            // A null count leaves both states untouched, and the error argument plays no part in
            // the outcome.
            pageCount.element?.let { pages ->
                if (pages <= 50) {
                    val pdf = TypeList.ImportPdf(
                        pdfUri!!,
                        dropPermissions, context, ListAction.CREATE
                    )
                    // Keeps the second element of initialValue, puts the new PDF third and sets
                    // the flag to true so the dialog shows.
                    setDropActionDialog(
                        isDropActionDialog,
                        Triple(true, initialValue.second, pdf)
                    )
                } else {
                    val errorMessage =
                        context.getString(R.string.please_make_sure_selected_file_do_not_have_more_than_50_pages)
                    setMaxDocError(maxDocError, Pair(true, errorMessage))
                }
            }
        }
    }
}

private fun setDropActionDialog(
    isDropActionDialog: MutableState<Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>>,
    value: Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>
) {
    isDropActionDialog.value = value
}

private fun setMaxDocError(maxDocError: MutableState<Pair<Boolean, String>>, value: Pair<Boolean, String>) {
    maxDocError.value = value
}
