/*
 * Draws one font dropdown entry as RowScope content: a small left gap, then the font's name
 * written in that same font. The name is white when selected and in the theme colour otherwise.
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
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

/**
 * Renders the font name inside each font dropdown item.
 */
internal class FontNameItemContent(private val it: FontsListDataClass) :
    @Composable RowScope.() -> Unit {
    /**
     * The type is an extension function type, so the RowScope receiver arrives here as the first
     * parameter.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Spacer(modifier = Modifier.width(5.dp))
        // align comes from RowScope, hence with(scope). fillMaxWidth together with
        // TextAlign.Center centres the name across the row width left after the spacer.
        Text(
            text = it.fontName.value,
            modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
                .fillMaxWidth(),
            color = if (it.selected.value) white else themeColor,
            fontSize = 18.sp,
            fontFamily = it.fontFamily.value,
            textAlign = TextAlign.Center,
            )
    }
}
