/*
 * Shows the body of a guide dialog that walks through five localized drag-and-drop steps in a
 * horizontal pager, with a row of indicators and one button below it. The pager state is shared by
 * the pages, the indicators and the button. The current page decides which indicator is wide and
 * fully coloured, what the button says, and whether a click scrolls forward or calls onDismiss.
 * Clicks run in a remembered coroutine scope because animated scrolling is a suspend call.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.heavy
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.White
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun UserGuideDragDropDialog_v2(onDismiss : ()->Unit){

    // The order of this list is the step order, and its size sets the page count, the indicator
    // count and the last-page test, so adding a string adds a step in all three places.
    val guiList = listOf(stringResource(id = R.string.open_both_apps_you_want_to_use_in_split_screen_mode),stringResource(id = R.string.locate_the_file_you_want_to_transfer_in_the_first_app),stringResource(id = R.string.select_the_file_files_to_be_uploaded),stringResource(id = R.string.drag_the_file_towards_eprint),stringResource(id = R.string.drop_the_file_by_releasing_the_finger_to_complete_the_transfer))

    // The pager starts at the first step, and the remembered state keeps the current page across
    // recompositions.
    val pagerState = rememberPagerState(initialPage = 0)
    Column(modifier = Modifier
        .padding(horizontal = 22.dp)
        .fillMaxWidth()
        .background(
            Color.White,
            RoundedCornerShape(
                topStart = 26.dp,
                topEnd = 26.dp,
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            )
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier.height(17.dp))
        Text(
            text = stringResource(id = R.string.guide),
            color = MBlackShade,
            fontSize = 23.sp,
            fontFamily = heavy
        )
        Spacer(modifier = Modifier.height(13.dp))
        // animateContentSize animates any change in the pager's size, for example when step texts
        // wrap to different numbers of lines.
        HorizontalPager(count = guiList.size,
            modifier = Modifier.animateContentSize(),
            state = pagerState) { position ->
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top){
                // position is zero-based, so page 0 is shown as "Step 1".
                Text(text = "Step ${position+1}", color = Color.Black, fontSize = 20.sp, fontFamily = heavy)
                Spacer(modifier = Modifier.height(15.dp))
                Text(text = guiList[position], modifier = Modifier.padding(horizontal = 15.dp), fontSize = 18.sp, color = Color.Black, fontFamily = regular, textAlign = TextAlign.Center)
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            // One indicator is drawn per step, in the same order as the pages.
            for (i in 0 until guiList.size) {
                // Despite its name, this value becomes the indicator's width. It animates over 500
                // ms to 16.dp for the current page and to 5.dp for every other page.
                val borderRadius by animateDpAsState(
                    if (pagerState.currentPage == i) {
                        16.dp
                    } else {
                        5.dp
                    }, animationSpec = tween(500), label = ""
                )
                // The colour animates over the same 500 ms: the full theme colour for the current
                // page, and the same colour at half alpha otherwise.
                val alpha by animateColorAsState(
                    if (pagerState.currentPage == i) {
                        MThemeColor
                    } else {
                        MThemeColor.copy(alpha = 0.5f)
                    }, animationSpec = tween(500), label = ""
                )
                // With a height of 5.dp and CircleShape clipping, an inactive indicator becomes a
                // 5×5 dot and the current one a 16.dp-wide pill.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(alpha)
                        .height(5.dp)
                        .width(borderRadius)
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The scope is tied to this composition, so a scroll still running is cancelled when the
        // dialog leaves the screen.
        val coroutineScope = rememberCoroutineScope()
        Box(modifier = Modifier
            .padding(horizontal = 15.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MThemeColor)
            .fillMaxWidth()
            .height(54.dp)
            .clickable {
                    coroutineScope.launch{
                        // With five steps, a click on pages 0 to 3 scrolls to currentPage+1, and a
                        // click on page 4 calls onDismiss instead.
                        if (pagerState.currentPage < guiList.size-1){
                            pagerState.animateScrollToPage(pagerState.currentPage+1)
                        }else{
                            onDismiss()
                        }
                    }
            }, contentAlignment = Alignment.Center){
            // This uses the same test as the click handler, so the label reads "next" until the
            // last page and "got it" there, matching what a click will do.
            Text(text = if (pagerState.currentPage < guiList.size-1) stringResource(id = R.string.next) else stringResource(id = R.string.got_it_), fontSize = 17.sp, color = White, fontFamily = bold)
        }
        Spacer(modifier = Modifier.height(18.dp))

    }

}
