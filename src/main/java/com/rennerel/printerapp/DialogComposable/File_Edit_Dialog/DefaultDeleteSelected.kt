/*
 * Removes every document whose select flag is true from the view model's list, then calls
 * onDelete.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import com.rennerel.printerapp.ViewModel.UriViewModel

internal suspend fun defaultDeleteSelected(viewModel: UriViewModel, onDelete: () -> Unit) {
    viewModel.documentList.removeAll { it.select.value }
    onDelete()
}
