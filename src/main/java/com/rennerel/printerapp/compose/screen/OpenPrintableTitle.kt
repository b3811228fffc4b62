/*
 * Shows the selected printable's category as the screen title, in 27 sp bold text. The colour
 * follows the same rule as the close icon: designTag zero uses themeColor, and any other value
 * uses mThemeColor.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

internal class OpenPrintableTitle(val formsViewModel: FormsViewModel, val designTag: Int):
    @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // The text is read from formsViewModel each time this recomposes.
        Text(
            text = formsViewModel.selectedPrintableItem.category,
            color = if (designTag == 0) themeColor else mThemeColor,
            fontSize = 27.sp,
            fontFamily = bold
        )
    }
}
