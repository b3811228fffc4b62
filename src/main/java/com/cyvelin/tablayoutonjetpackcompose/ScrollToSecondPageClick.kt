/*
 * A click handler that starts a coroutine in the given scope and jumps the pager to page index 2
 * without animation.
 */
package com.cyvelin.tablayoutonjetpackcompose

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToSecondPageClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.scrollToPage(2)
        }
    }
}
