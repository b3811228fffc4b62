/*
 * Callback that hides form selection by setting the view model's formSelectState to false.
 */
package com.rennerel.printerapp.Screen

import com.rennerel.printerapp.compose.viewModel.FormsViewModel

internal class HideFormSelectAction(
    private val formsViewModel: FormsViewModel
) : () -> Unit {
    override fun invoke() {
        formsViewModel.formSelectState.value = false
    }
}
