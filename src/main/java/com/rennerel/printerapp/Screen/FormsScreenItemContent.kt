/*
 * Draws two tappable rounded cards inside a lazy list item, set off from the content above by a
 * divider. Tapping the first card calls OpenFormWebpage with the nav controller and invokes the
 * value it returns. Tapping the second sets the shared formRequestDialog state to true, so a
 * dialog the caller observes can show. designTag picks both cards' background: 0 gives themeColor,
 * and any other value gives mThemeColor. Each card lays a left-aligned text column over a faint
 * graphic anchored to its bottom-right corner.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

/**
 * As an extension on LazyItemScope, this can only be called where that receiver is in scope, such
 * as inside a lazy list item block.
 */
@Composable
fun LazyItemScope.FormsScreenItemContent(
    designTag: Int,
    formRequestDialog: MutableState<Boolean>,
    navController: NavHostController
) {
    // The spacer, divider, spacer sequence leaves 15dp on each side of the 0.6dp line.
    Spacer(modifier = Modifier.height(15.dp))
    Divider(thickness = 0.6.dp)
    Spacer(modifier = Modifier.height(15.dp))
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(90.dp)
        .clip(RoundedCornerShape(15.dp))
        .background(if(designTag==0) themeColor else mThemeColor)
        .clickable {
            // OpenFormWebpage is called on each click, and whatever it returns is invoked
            // immediately.
            OpenFormWebpage(navController)()
        }
    ) {
        // The start padding and CenterStart alignment keep the text clear of the graphic on the
        // right.
        Column(
            modifier = Modifier
                .padding(start = 20.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.search_on_the_web),
                color = white,
                fontSize = 16.sp,
                fontFamily = bold
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.unable_to_find_what_you_are_looking_for),
                color = white,
                fontSize = 14.sp,
                fontFamily = regular
            )
            Text(
                text = stringResource(id = R.string.search_online_now),
                color = white,
                fontSize = 14.sp,
                fontFamily = regular
            )
        }
        // The 90dp icon is pushed 35dp down from the bottom-right, and the Box clip cuts off what
        // falls outside the 90dp card, so only its upper part shows. The 0.10 tint alpha makes it
        // a faint background mark.
        Icon(
            painter = painterResource(id = R.drawable.ic_globe),
            contentDescription ="",
            modifier = Modifier
                .padding(end = 20.dp)
                .size(90.dp)
                .align(Alignment.BottomEnd)
                .offset(y = 35.dp),
            tint = white.copy(alpha = 0.10f)
        )
    }
    Spacer(modifier = Modifier.height(15.dp))
    // remember is keyed on formRequestDialog, so the click lambda is rebuilt only when a different
    // state object is passed in, not on every recomposition.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(90.dp)
        .clip(RoundedCornerShape(15.dp))
        .background(if(designTag==0) themeColor else mThemeColor)
        .clickable(
            // opens the form request dialog
            onClick = remember(formRequestDialog) { { formRequestDialog.value = true } }
        )
    ) {
        Column(
            modifier = Modifier
                .padding(start = 20.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.submit_a_form_request),
                color = white,
                fontSize = 16.sp,
                fontFamily = bold
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.kindly_fill_the_request_form_and_let_us_know),
                color = white,
                fontSize = 14.sp,
                fontFamily = regular
            )
            // This card reuses the search_online_now string from the first card as its last line.
            Text(
                text = stringResource(id = R.string.search_online_now),
                color = white,
                fontSize = 14.sp,
                fontFamily = regular
            )
        }
        // With 180dp height and the aspect ratio, the image is about 190dp wide (180 × 1.0555556).
        // It is offset 40dp down and clipped by the 90dp card, so only a slice is visible, at 10%
        // opacity. FillBounds stretches the drawable to exactly that box.
        Image(
            painter = painterResource(id = R.drawable.ic_feeback_design),
            contentDescription ="",
            modifier = Modifier
                .padding(end = 10.dp)
                .height(180.dp)
                .aspectRatio(1.0555556f)
                .align(Alignment.BottomEnd)
                .offset(y = 40.dp)
                .alpha(0.1f),
            contentScale = ContentScale.FillBounds
        )
    }
    // The trailing spacer keeps 15dp between the second card and whatever follows in the list.
    Spacer(modifier = Modifier.height(15.dp))
}
