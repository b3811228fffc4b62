/*
 * Draws the done_ic drawable as a 27dp icon in the theme colour. Being a composable lambda value,
 * it can fill any slot that takes one, and screen readers announce it as Item Selection.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColor

val PageEditDoneIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.done_ic),
        contentDescription = "Item Selection",
        modifier = Modifier.size(27.dp),
        tint = themeColor
    )
}
