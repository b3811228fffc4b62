/*
 * A click handler that sets the form-selection flag in the view model to false and then jumps the
 * pager to page index 2.
 */
package com.cyvelin.tablayoutonjetpackcompose

import com.google.accompanist.pager.PagerState
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FormSelectResetClick(
    private val scope: CoroutineScope,
    private val formsViewModel: FormsViewModel,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        // scrollToPage is a suspend call, so both steps run in a coroutine in the given scope,
        // with the flag cleared first.
        scope.launch {
            formsViewModel.formSelectState.value = false
            pagerState.scrollToPage(2)
        }
    }
}
