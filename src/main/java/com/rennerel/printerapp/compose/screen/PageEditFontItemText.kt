/*
 * Renders one font choice inside a row: a 5dp gap, then the font's name drawn in that same font,
 * centered across the remaining width. The text is white while the item is marked selected and the
 * theme color otherwise.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.White

/**
 * The RowScope receiver on invoke is what makes Modifier.align(Alignment.CenterVertically)
 * available to the Text.
 */
internal class PageEditFontItemText(private val fontItem: FontsListDataClass) {
    @Composable
    operator fun RowScope.invoke() {
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = fontItem.fontName.value,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(),
            color = if (fontItem.selected.value) White else ThemeColor,
            fontSize = 18.sp,
            fontFamily = fontItem.fontFamily.value,
            textAlign = TextAlign.Center,
        )
    }
}
