/*
 * Supplies the content of the single list item that each category gets in the vertical list, and
 * renders that category's printables as a horizontal LazyRow.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.rennerel.printerapp.compose.dataclass.PrintablesCatDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

class FormsRowItems(
    private val category: PrintablesCatDataClass,
    private val designTag: Int,
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // itemScope and index are unused, so the row is built from the category alone.
        LazyRow(content = FormsRowContent(category, designTag, navController, formsViewModel))
    }
}
