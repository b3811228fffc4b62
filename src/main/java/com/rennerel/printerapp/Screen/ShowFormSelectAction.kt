/*
 * Callback that shows form selection by setting the view model's formSelectState to true, the
 * reverse of HideFormSelectAction.
 */
package com.rennerel.printerapp.Screen

import com.rennerel.printerapp.compose.viewModel.FormsViewModel

internal class ShowFormSelectAction(
    private val formsViewModel: FormsViewModel
) : () -> Unit {
    override fun invoke() {
        formsViewModel.formSelectState.value = true
    }
}
