/*
 * Click handler that navigates to the Open_Printable route and then stores
 * category.printable[item] as formsViewModel.selectedPrintableItem.
 */
package com.rennerel.printerapp.Screen

import androidx.navigation.NavHostController
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.compose.dataclass.PrintablesCatDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

/**
 * Implementing () -> Unit lets an instance stand wherever a no-argument lambda is expected.
 */
internal class OpenPrintableClick(
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel,
    private val category: PrintablesCatDataClass,
    private val item: Int,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(Screen.Open_Printable.route)
        // An out-of-range item index throws here, after navigation was already requested.
        formsViewModel.selectedPrintableItem = category.printable[item]
    }
}
