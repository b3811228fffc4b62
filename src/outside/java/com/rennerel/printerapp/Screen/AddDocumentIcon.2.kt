/*
 * Composable icon for the add-document button; its drawable and tint depend on the design tag. Tag
 * 0 uses print_ic tinted white, and any other value uses ic_printer_v2 with Color.Unspecified, so
 * no tint is applied and the drawable keeps its own colors.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.white

internal class AddDocumentIcon(private val designTag: Int) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id = if (designTag == 0) R.drawable.print_ic else R.drawable.ic_printer_v2
            ), contentDescription = "Add Document Button",
            modifier = Modifier.size(35.dp),
            tint = if (designTag == 0) white else Color.Unspecified
        )
    }
}
