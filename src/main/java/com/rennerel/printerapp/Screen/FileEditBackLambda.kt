/*
 * Handles back presses on the file edit screen. It first leaves selection mode. Otherwise it
 * either asks about a draft through a dialog flag or pops the navigation stack.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.ViewModel.UriViewModel

@Suppress("ClassName")
internal class FileEditBackLambda(
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val selection: MutableState<Boolean>,
    private val data: List<DocumentClass>,
    private val isAddIconScale: MutableState<Boolean>,
    private val draftDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // While selection mode is on, back only goes through selectStatusUpdate and never
        // navigates.
        if (selection.value)
            selectStatusUpdate(data, selection, isAddIconScale)
        else {
            // The order matters here. A non-empty document list opens the draft dialog instead of
            // popping. With an empty list and no previous entry nothing happens, so the start
            // destination is never popped.
            when {
                viewModel.documentList.isNotEmpty() -> draftDialog.value = true
                navController.previousBackStackEntry != null -> navController.popBackStack()
            }
        }
    }
}
