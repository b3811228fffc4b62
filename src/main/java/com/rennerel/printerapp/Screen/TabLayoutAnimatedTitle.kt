/*
 * Shows a tab's title only while that tab is the pager's current page, and animates it in and out
 * horizontally with a fade. Its color and font depend on the home design value.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular

class TabLayoutAnimatedTitle (private val pagerState: PagerState,
                              private val index: Int,
                              private val homeDesign : Int,
                              private val title: TabItem){
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke() {
        // For index 2, the title appears when currentPage is 2, and fadeOut plus
        // shrinkHorizontally hide it when currentPage becomes 1.
        AnimatedVisibility(
            visible = pagerState.currentPage == index,
            enter = fadeIn() + expandHorizontally(), exit = fadeOut() + shrinkHorizontally()
        ) {
            Text(
                text = title.name,
                color = if(homeDesign==0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color.White,
                fontSize = 15.sp,
                fontFamily = if (homeDesign == 0) regular else bold,
                letterSpacing = 0.sp,
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )
        }
    }

}
