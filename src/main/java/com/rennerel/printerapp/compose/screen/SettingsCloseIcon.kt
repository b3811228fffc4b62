/*
 * Draws the close_ic drawable as a 30dp icon tinted plain white rather than the theme colour.
 * Screen readers announce it by its content description, Grid Button.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.rennerel.printerapp.R

val SettingsCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close_ic),
        contentDescription = "Grid Button",
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
}
