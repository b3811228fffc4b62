/*
 * Applies a pending drop, held in isDropActionDialog, as pages added to the current document.
 * Dropped images take priority over a dropped PDF. Either one goes to viewModel.setList with
 * ListAction.ADD only if the existing pages plus the new ones stay within 50; otherwise
 * maxDocError gets the limit message. A PDF's pages are counted by opening it through the content
 * resolver with PdfRenderer. Each path that returns normally resets isDropActionDialog to
 * initialValue.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class FileEditDropAddAction(
    private val data: List<DocumentClass>,
    private val context: Context,
    private val viewModel: UriViewModel,
    private val initialValue: Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>,
    private val isDropActionDialog: MutableState<Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>>,
    private val maxDocError: MutableState<Pair<Boolean, String>>
) : () -> Unit {
    override fun invoke() {
        if (isDropActionDialog.value.second.list.isNotEmpty()) {
            // Exactly 50 pages is allowed: 45 existing pages plus 5 images passes, but 45 plus 6
            // gives 51 and is refused.
            if ((data.size + isDropActionDialog.value.second.list.size) > 50) {
                val error =
                    context.getString(R.string.maximum_page_limit_exceeded_you_cannot_add_more_than_50_pages_to_this_document)
                maxDocError.value = true to error
            } else {
                viewModel.setList(
                    TypeList.MultipleImages(
                        isDropActionDialog.value.second.list,
                        isDropActionDialog.value.second.dropPermission,
                        context,
                        ListAction.ADD
                    )
                )
            }
        } else if (isDropActionDialog.value.third.uri != Uri.EMPTY) {
            // PdfRenderer takes ownership of this descriptor, so closing the renderer also closes
            // it.
            val fileDescriptor: ParcelFileDescriptor =
                context.contentResolver.openFileDescriptor(
                    isDropActionDialog.value.third.uri,
                    "r"
                )!!
            val pdfRenderer = try {
                PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                // Construction failed, so the renderer never owned the descriptor. Close it here,
                // report a generic error and reset the dialog before the early return.
                fileDescriptor.close()
                maxDocError.value = true to context.getString(R.string.something_went_wrong_error)
                isDropActionDialog.value = initialValue
                return
            }
            val pageCount = pdfRenderer.pageCount

            if ((data.size + pageCount) > 50) {
                val error =
                    context.getString(R.string.maximum_page_limit_exceeded_you_cannot_add_more_than_50_pages_to_this_document)
                maxDocError.value = true to error
            } else {
                viewModel.setList(
                    TypeList.ImportPdf(
                        isDropActionDialog.value.third.uri,
                        isDropActionDialog.value.third.dropPermission,
                        context,
                        ListAction.ADD
                    )
                )
            }
            // The renderer is closed on both outcomes; only the uri is passed to setList.
            pdfRenderer.close()
        } else {
            // Neither images nor a PDF uri is pending.
            val error = context.getString(R.string.something_went_wrong_error)
            maxDocError.value = true to error
        }
        isDropActionDialog.value = initialValue
    }
}
