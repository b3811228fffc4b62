/*
 * Draws a tab's icon and picks its drawable and size according to whether the tab is the pager's
 * current page.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

class TabLayoutTabIcon (private val pagerState: PagerState,
                        private val index: Int,
                        private val title: TabItem,
                        private val homeDesign : Int) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke() {
        // The current tab shows selectIcon, and every other tab shows deSelectIcon.
        val iconId = if (pagerState.currentPage == index) title.selectIcon else title.deSelectIcon

        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "icon",
            modifier = Modifier.size(if (pagerState.currentPage == index) 23.dp else 28.dp),
            tint = if(homeDesign==0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color.Unspecified
        )
    }
}
