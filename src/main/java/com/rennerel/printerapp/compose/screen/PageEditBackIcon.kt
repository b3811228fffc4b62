/*
 * A 27dp close icon tinted themeColor and described as "Back Button", held as a composable lambda
 * value; it is the same as DrawTopBarBackIcon.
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

val PageEditBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close_ic),
        contentDescription = "Back Button",
        modifier = Modifier.size(27.dp),
        tint = themeColor
    )
}
