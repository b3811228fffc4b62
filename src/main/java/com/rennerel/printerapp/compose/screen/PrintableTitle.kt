/*
 * Shows the category of the view model's selected printable item as a large bold title.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
fun PrintableTitle(formsViewModel: FormsViewModel, designTag: Int) {
    Text(
        text = formsViewModel.selectedPrintableItem.category,
        color = if (designTag == 0) themeColor else mThemeColor,
        fontSize = 27.sp,
        fontFamily = bold
    )
}
