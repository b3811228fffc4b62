/*
 * Draws the content of a print menu row: a label on the left and a printer icon pushed to the
 * right edge. When designTag is 0, it uses themeColor for the label and the print_ic drawable with
 * a themeColor tint. Any other value uses mBlackShade for the label and draws ic_printer_v2
 * untinted.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.themeColor

internal class PrintMenuItemContent(
    private val designTag: Int,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        Text(
            text = stringResource(id = R.string.print),
            color = if (designTag == 0) themeColor else mBlackShade,
            fontSize = 17.sp,
            fontFamily = regular,
        )

        Spacer(modifier = Modifier.width(50.dp))
        // The weighted spacer, applied through the caller's RowScope, takes up the leftover width
        // so the icon ends up at the row's end. The 50 dp spacer before it keeps a fixed minimum
        // gap.
        Spacer(modifier = with(scope) { Modifier.fillMaxWidth().weight(1f) })
        Icon(
            painter = if (designTag == 0) painterResource(id = R.drawable.print_ic) else painterResource(id = R.drawable.ic_printer_v2),
            contentDescription = "print",
            modifier = Modifier.size(23.dp),
            tint = if (designTag == 0) themeColor else Color.Unspecified,
        )
    }
}
