/*
 * Shows a step-by-step guide as a swipeable pager inside a rounded white card, with a row of dot
 * indicators under it and one full-width button at the bottom. A single pager state drives the
 * pager, the dots, the button label and the click handler, so they all follow the current page
 * whether it changed by a swipe or a button press. The button moves forward one page at a time and
 * calls onDismiss only when the last step is already showing.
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.heavy
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor50
import com.rennerel.printerapp.ui.theme.white
import kotlinx.coroutines.launch

@Composable
fun UserGuideDragDropDialog(onDismiss: () -> Unit){
    // The page count, the dot count and both last-page checks come from this list's size, so
    // adding or removing a step here updates all of them; with five entries the pages run from 0
    // to 4.
    val guideList= listOf(stringResource(R.string.open_both_apps_you_want_to_use_in_split_screen_mode),
        stringResource(R.string.locate_the_file_you_want_to_transfer_in_the_first_app),
        stringResource(R.string.select_the_file_files_to_be_uploaded),
        stringResource(R.string.drag_the_file_towards_eprint),
        stringResource(R.string.drop_the_file_by_releasing_the_finger_to_complete_the_transfer)
    )
    // The remembered state keeps the current page across recompositions and starts at page 0.
    val pagerState = rememberPagerState()
    Column(
        modifier = Modifier
            .padding(horizontal = 22.dp)
            .fillMaxWidth()
            .background(
                Color.White,
                shape = RoundedCornerShape(
                    topStart = 26.dp,
                    topEnd = 26.dp,
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp
                )
            ),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ){

        Spacer(modifier = Modifier.height(17.dp))
        Text(
            text = stringResource(R.string.guide) ,
            color = mBlackShade,
            fontSize = 25.sp,
            fontFamily = heavy
        )
        Spacer(modifier = Modifier.height(13.dp))
        // animateContentSize lets the pager's height animate when a page with longer or shorter
        // text changes its measured height.
        HorizontalPager(count = guideList.size, modifier = Modifier.animateContentSize(), state = pagerState) { page->
            Column (modifier = Modifier.fillMaxWidth(), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally, verticalArrangement =
        Arrangement.Top){
                // page is zero-based, so page 0 is labelled as step 1.
                Text(text = stringResource(R.string.step) + " " + (page + 1),
                    color = themeColor,
                    fontSize = 17.sp,
                    fontFamily = heavy)
                Spacer(modifier = Modifier.height(20.dp))
                Text(text = guideList[page] ,
                    modifier=Modifier.padding(horizontal = 15.dp), color = themeColor,
                    fontSize = 15.sp,
                    fontFamily = regular, textAlign = TextAlign.Center)
            }
        }


        Spacer(modifier = Modifier.height(30.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
            repeat(guideList.size) {
                // The dot for the current page widens to 16dp and the others shrink back to 5dp
                // over 500 ms; each repeat iteration keeps its own animated value for its index.
                val scale = animateDpAsState(if (pagerState.currentPage == it) 16.dp else 5.dp,
                    animationSpec = tween(500), label = "")
                // The colour fades over the same 500 ms as the width, so the active dot's colour
                // and width change together.
                val color =  animateColorAsState(if (pagerState.currentPage == it) themeColor else
                    themeColor50,
                    animationSpec = tween(500), label = "")
                Box(modifier = Modifier
                    .clip(CircleShape)
                    .background(color.value)
                    .height(5.dp)
                    .width(scale.value))
            }
        }
        Spacer(modifier = Modifier.height(22.dp))
        // animateScrollToPage is a suspend function, so the click handler needs this
        // composition-bound scope to run it.
        val coroutineScope= rememberCoroutineScope()
        Box(modifier=Modifier
            .padding(horizontal = 15.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(themeColor)
            .fillMaxWidth()
            .height(54.dp)
            .clickable {
                coroutineScope.launch {
                    // With five steps, a press on pages 0 to 3 scrolls to the next page; on page 4
                    // the check 4 < 4 fails and the dialog is dismissed instead.
                    if (pagerState.currentPage < guideList.size - 1) {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    } else {
                        onDismiss.invoke()
                    }
                }

            }, contentAlignment = Alignment.Center){

            // This uses the same condition as the click handler, so the label reads next exactly
            // when a press will scroll and reads got it when a press will dismiss.
            Text(text = stringResource(if (pagerState.currentPage<guideList.size-1) R.string.next else R.string.got_it_),
                color = white,
                fontSize = 17.sp,
                fontFamily = regular)
        }

        Spacer(modifier = Modifier.height(18.dp))
    }
}
