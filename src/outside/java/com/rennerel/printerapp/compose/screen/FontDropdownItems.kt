/*
 * Fills a font dropdown menu with one item per font and highlights the selected one. It is a
 * composable function object on ColumnScope, so it can be passed as a dropdown's content.
 * FontSelectClick handles each item's click and gets the shared list, and FontItemLabel draws each
 * label.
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

class FontDropdownItems(
    private val fontList: List<FontsListDataClass>
) :@Composable ColumnScope.() -> Unit{
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        fontList.forEachIndexed { index,item ->
            DropdownMenuItem(
                onClick = FontSelectClick(fontList , item),
                modifier = Modifier.background(
                    color = if (item.selected.value){
                        themeColor
                    }else{
                        white
                    }
                ),
                content = FontItemLabel(item = item)
            )

            // Dividers go only between items: with three fonts they come after indices 0 and 1 but
            // not 2, and an empty list draws nothing.
            if (index != fontList.size -1){
                Divider(
                    thickness = 0.6.dp,
                    startIndent = 0.dp
                )
            }


        }

    }
}
