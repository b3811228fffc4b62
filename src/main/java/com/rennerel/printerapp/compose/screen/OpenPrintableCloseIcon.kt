/*
 * Draws the close icon at 20 dp inside the top bar's navigation button. Its tint depends on
 * designTag: zero uses themeColor, and any other value, such as 1 or -1, uses mThemeColor.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

internal class OpenPrintableCloseIcon(private val designTag: Int):
    @Composable() () -> Unit {
    /**
     * Composable invoke lets a caller call an instance directly, as in
     * OpenPrintableCloseIcon(tag)(), from inside composable content.
     */
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_blue),
            contentDescription = "Grid Button",
            modifier = Modifier.size(20.dp),
            tint = if (designTag == 0) themeColor else mThemeColor
        )
    }
}
