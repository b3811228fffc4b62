/*
 * Shows the Settings string resource as a white 33sp title in the bold font family.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold

val SettingsTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.Settings),
        color = Color.White,
        fontSize = 33.sp,
        fontFamily = bold
    )
}
