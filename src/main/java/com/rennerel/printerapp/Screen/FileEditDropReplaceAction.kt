/*
 * Applies a pending drop as a replacement of the document. The dropped images, or failing that the
 * dropped PDF uri, go to viewModel.setList with ListAction.CREATE, with no page count or 50-page
 * check, unlike the add action. With neither pending, a generic error goes to maxDocError. The
 * dialog state is then reset to initialValue in every branch.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class FileEditDropReplaceAction(
    private val viewModel: UriViewModel,
    private val context: Context,
    private val initialValue: Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>,
    private val isDropActionDialog: MutableState<Triple<Boolean, TypeList.MultipleImages, TypeList.ImportPdf>>,
    private val maxDocError: MutableState<Pair<Boolean, String>>
) : () -> Unit {

    override fun invoke() {
        // Images win over a PDF if both are pending.
        if (isDropActionDialog.value.second.list.isNotEmpty()) {
            viewModel.setList(
                TypeList.MultipleImages(
                    isDropActionDialog.value.second.list,
                    isDropActionDialog.value.second.dropPermission,
                    context,
                    ListAction.CREATE
                )
            )
        } else if (isDropActionDialog.value.third.uri != Uri.EMPTY) {
            viewModel.setList(
                TypeList.ImportPdf(
                    isDropActionDialog.value.third.uri,
                    isDropActionDialog.value.third.dropPermission,
                    context,
                    ListAction.CREATE
                )
            )
        } else {
            val error = context.getString(R.string.something_went_wrong_error)
            maxDocError.value = true to error
        }
        isDropActionDialog.value = initialValue
    }
}
