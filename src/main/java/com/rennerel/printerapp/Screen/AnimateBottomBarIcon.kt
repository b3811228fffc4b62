/*
 * Draws a 30 dp bottom-bar icon from the given painter and chooses its tint from the design tag.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.rennerel.printerapp.ui.theme.themeColor

@Composable
internal fun AnimateBottomBarIcon(designTag: Int, painter: Painter, contentDescription: String) {
    // Design tag 0 tints the icon with themeColor. Any other tag passes Color.Unspecified, so no
    // tint is applied and the painter's own colours show.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.size(30.dp),
        tint = if (designTag == 0) themeColor else Color.Unspecified
    )
}
