package com.rennerel.printerapp.compose.screen

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// on click action that scrolls the pager to page 2
class PagerScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
):()->Unit{
    override fun invoke() {
      // scrollToPage is a suspend call, so it is launched in the given scope.
      scope.launch { pagerState.scrollToPage(2) }
    }
}
