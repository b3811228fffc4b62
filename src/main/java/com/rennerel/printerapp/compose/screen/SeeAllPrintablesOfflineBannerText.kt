/*
 * Shows the no_internet_connection string resource in white, at 13sp, in the regular font family,
 * with 3dp of padding and centred alignment. The Text is only as wide as its content, so centring
 * changes only how wrapped lines line up against one another.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.white

val SeeAllPrintablesOfflineBannerText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.no_internet_connection),
        modifier = Modifier.padding(3.dp),
        color = white,
        fontSize = 13.sp,
        fontFamily = regular,
        textAlign = TextAlign.Center
    )
}
