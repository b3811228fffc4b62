/*
 * Shows the files tab by setting the view model's shared selection state.
 */
package com.rennerel.printerapp.Screen

import com.rennerel.printerapp.ViewModel.FilesViewModel

class FilesScreenSelectFiles(
    private val filesViewModel: FilesViewModel
) {
    operator fun invoke(){
        filesViewModel.currentSelectedState.value = SelectedOption.Files
    }
}
