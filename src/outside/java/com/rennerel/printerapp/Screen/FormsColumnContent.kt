package com.rennerel.printerapp.Screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

import com.rennerel.printerapp.compose.viewModel.FormsViewModel

class FormsColumnContent(
    private val formsViewModel: FormsViewModel,
    private val designTag: Int,
    private val navController: NavHostController
) : LazyListScope.() -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { FormsListHeader() }
        // Each category adds a sticky header followed by one item holding its horizontal row, so
        // the header stays pinned while that row scrolls past.
        for (category in formsViewModel.printablesList) {
            lazyColumn.stickyHeader(
                content = FormsStickyHeader(designTag, category, navController, formsViewModel)
            )
            val itemCount = 1
            lazyColumn.items(
                count = itemCount,
                itemContent = FormsRowItems(category, designTag, navController, formsViewModel)
            )
        }
    }
}
