/*
 * Fills a category's horizontal lazy row with thumbnails, one FormsItemImage per printable, capped
 * at five items.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

import com.rennerel.printerapp.compose.dataclass.PrintablesCatDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

class FormsRowContent(
    private val category: PrintablesCatDataClass,
    private val designTag: Int,
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel
) : (LazyListScope) -> Unit {

    /**
     * The count is min(size, 5). A category with 3 printables gives 3 items, one with 8 gives 5,
     * and an empty one gives none.
     */
    override fun invoke(lazyRow: LazyListScope) {
        // Each category row shows at most five printables
        lazyRow.items(
            count = if (category.printable.size < 5) category.printable.size else 5,
            itemContent = { FormsItemImage(category, designTag, navController, formsViewModel)(this, it) }
        )
    }
}
