/*
 * Draws one dropdown row per font inside a column. Each row hands the whole list and its own font
 * to processFontItemOnClick, and its background reads that font's selected state, so the row
 * recolours whenever the selection changes.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

// One item per font, the selected one highlighted, with dividers between items.
@Composable
internal fun ColumnScope.FontDropdownContent(
    fontList: List<FontsListDataClass>
) {
    // The index is used only to decide whether a divider follows this row.
    fontList.forEachIndexed { index, fontsListDataClass ->
        DropdownMenuItem(
            onClick = { processFontItemOnClick(fontList, fontsListDataClass) },
            content = FontItemContent(fontsListDataClass),
            modifier = Modifier.background(if (fontsListDataClass.selected.value) themeColor else white)
        )
        // With three fonts, dividers follow indexes 0 and 1 only. An empty list draws nothing.
        if (index != fontList.size - 1){
            Divider(thickness = 0.6.dp)
        }
    }
}
