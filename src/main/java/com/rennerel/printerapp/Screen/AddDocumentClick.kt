/*
 * Click handler that toggles the shared add state unless the document list is full. When the list
 * is full it raises the shared error pair and forces the add state off.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel

class AddDocumentClick (
    private val  viewModel: UriViewModel,
    private val  context: Context,
    private val  maxDocError: MutableState<Pair<Boolean, String>>,
    private val  addIconClick: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With 49 documents the toggle still runs, and at 50 the error shows. The else branch
        // never resets maxDocError to false.
        if (viewModel.documentList.size >= 50) {
            maxDocError.value = true to context.getString(R.string.maximum_page_limit_exceeded_you_cannot_add_more_than_50_pages_to_this_document)
            addIconClick.value = false
        } else {
            addIconClick.value = !addIconClick.value
            if (addIconClick.value){
                Analytics(context,"Document_addfiles")
            }else{
                Analytics(context,"Document_addCancel")
            }
        }
    }

}
