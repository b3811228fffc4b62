/*
 * Discards the edited documents, then returns to the previous screen if there is one.
 */
package com.rennerel.printerapp.Screen

import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.UriViewModel

@Suppress("ClassName")
internal class FileEditClearAndPopLambda(
    private val viewModel: UriViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        viewModel.documentList.clear()
        // The back-stack check stops the start destination from being popped when nothing lies
        // behind it.
        if (navController.previousBackStackEntry != null)
            navController.popBackStack()
    }
}
