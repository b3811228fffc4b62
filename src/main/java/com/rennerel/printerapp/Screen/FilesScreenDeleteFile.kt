/*
 * Removes the file at the stored index first from disk and then from the view model's list, so the
 * shown list stays in step with storage.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.ViewModel.FilesViewModel

    class FilesScreenDeleteFile(
        private val filesViewModel: FilesViewModel,
        private val deleteFileIndex: MutableState<Int>
    ) {
        operator fun invoke(){
            // The index must be within fileList, or this access throws before anything is deleted.
            filesViewModel.fileList[deleteFileIndex.value].file.delete()
            filesViewModel.fileList.removeAt(deleteFileIndex.value)
        }
    }
