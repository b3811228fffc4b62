/*
 * Click handler that, in a coroutine on the given scope, clears FormsViewModel's form selection
 * flag and then moves the pager.
 */
package com.rennerel.printerapp.compose.screen

import com.google.accompanist.pager.PagerState
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// onclick action for reset the forms screen
class FormsResetAction(
    private val scope: CoroutineScope,
    private val formsViewModel: FormsViewModel,
    private val pagerState: PagerState
): ()-> Unit{
    override fun invoke() {
        scope.launch {
            formsViewModel.formSelectState.value = false
            // scrollToPage suspends, which is why the coroutine is needed; the target index is 2.
            pagerState.scrollToPage(2)
        }
    }

}
