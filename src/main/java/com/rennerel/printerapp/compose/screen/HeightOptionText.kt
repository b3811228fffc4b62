/*
 * Draws one entry of a height list as themed 16sp text, reading the number at the given index each
 * time it is composed.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.themeColor

internal class HeightOptionText(
    private val numList: List<Int>,
    private val index: Int
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = numList[index].toString(),
            modifier = Modifier
                .padding(start = 10.dp, end = 70.dp),
            color = themeColor,
            fontSize = 16.sp,
            fontFamily = regular
        )
    }
}
