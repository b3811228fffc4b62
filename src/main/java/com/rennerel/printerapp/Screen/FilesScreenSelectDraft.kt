/*
 * Shows the draft tab by setting the view model's shared selection state.
 */
package com.rennerel.printerapp.Screen

import com.rennerel.printerapp.ViewModel.FilesViewModel

class FilesScreenSelectDraft(
    private val filesViewModel: FilesViewModel
) {
    operator fun invoke(){
        filesViewModel.currentSelectedState.value = SelectedOption.Draft
    }
}
