/*
 * A callable object that opens the delete dialog by setting deleteDialog to true.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class FileEditOpenDeleteDialog(
    private val deleteDialog: MutableState<Boolean>
):()->Unit {
    override fun invoke() {
        deleteDialog.value = true
    }
}
