/*
 * Title showing the fixed text "Draw" in themeColor at 18sp in the bundled sfprodisplayregular
 * font. The text is not a string resource, so it is never translated.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColor

val DrawTopBarTitle: @Composable () -> Unit = {
    Text(
        text = "Draw",
        color = themeColor,
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.sfprodisplayregular))
    )
}
