/*
 * Scrolls the pager to one tab in a new coroutine. A shared flag lets only one tab switch run at a
 * time, and the launcher ignores requests while the pager is already scrolling.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TabLayoutScrollLauncher (private val scope: CoroutineScope,
                               private val pagerState: PagerState,
                               private val index : Int,
                               private val allowToSwitchTab: MutableState<Boolean>){
    @OptIn(ExperimentalPagerApi::class)
    operator fun invoke() {
        scope.launch {
            // A request that arrives while the pager is moving or another switch holds the flag is
            // dropped, not queued.
            if(pagerState.isScrollInProgress || !allowToSwitchTab.value){
                return@launch
            }else{
                // Block further tab switches until the scroll has settled
                allowToSwitchTab.value = false
                try {
                    pagerState.animateScrollToPage(index)
                    delay(500)
                } finally {
                    // This runs even if the coroutine is cancelled or the scroll throws, so the
                    // flag is always released afterwards.
                    allowToSwitchTab.value = true
                }
            }
        }
    }

}
