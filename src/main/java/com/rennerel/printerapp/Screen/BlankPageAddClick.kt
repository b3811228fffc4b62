/*
 * Handles the add-blank-page action. It logs an analytics event and flips the add-icon state. If
 * the document is full it shows a toast; otherwise it hands a blank-image entry to the view model
 * and turns the scan state off for one second.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun BlankPageAddClick(
    viewModel: UriViewModel,
    context: Context,
    addIconClick: MutableState<Boolean>,
    scanClick: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
) {
    Analytics(context, "Document_addBlank")
    setAddIconClick(addIconClick, !isAddIconClick(addIconClick))
    // The cap is 50 pages. With 49 pages a blank page is added; with 50 or more, only the limit
    // toast appears.
    if (viewModel.documentList.size >= 50) {
        val string = context.getString(R.string.maximum_page_limit_exceeded)
        LToast(context, string)
    }
    else {
        viewModel.setList(TypeList.BlankImage(context))
        // This runs only on the success branch, so a refused add leaves the scan state untouched.
        setScanClick(scanClick, false)
        // Re-enable after a short delay
        coroutineScope.launch {
            delay(1000)
            setScanClick(scanClick, true)
        }
    }
}
