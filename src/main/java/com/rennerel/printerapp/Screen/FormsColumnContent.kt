/*
 * Builds the vertical list of printable categories. For every category in the view model's
 * printablesList it adds a sticky header and then a single list item that holds that category's
 * horizontal row.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

import com.rennerel.printerapp.compose.viewModel.FormsViewModel

class FormsColumnContent(
    private val formsViewModel: FormsViewModel,
    private val designTag: Int,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        for (category in formsViewModel.printablesList) {
            lazyColumn.stickyHeader {
                CategoryStickyHeader(designTag, category, navController, formsViewModel)(this)
            }
            // Each category gets exactly one item. FormsRowItems ignores the item index, so the
            // whole row lives in that one slot.
            val itemCount = 1
            lazyColumn.items(
                count = itemCount,
                itemContent = { FormsRowItems(category, designTag, navController, formsViewModel)(this, it) }
            )
        }
    }
}
