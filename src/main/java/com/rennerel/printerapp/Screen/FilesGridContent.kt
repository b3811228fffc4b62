/*
 * Lays out the draft list as a two-column lazy grid. Each cell builds a FilesScreenDraftItem and
 * invokes it in the grid's item scope with that cell's index. The item count is read from
 * filesViewModel.draftList.size during composition, so the grid follows that list's size.
 * gridState comes from the caller, so the caller keeps the scroll position. Every item gets the
 * same view models, navigation controller, coroutine scope and premium flag.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope

class FilesGridContent(
    private val filesViewModel: FilesViewModel,
    private val designTag: Int,
    private val gridState: LazyGridState,
    private val context: Activity,
    private val premium: Boolean,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val gridCount = filesViewModel.draftList.size
        // The 85 dp top offset goes to exactly one of two places. For designTag 0 it is content
        // padding, which scrolls with the items. For other tags it is an outer padding modifier,
        // which keeps the whole grid below that space.
        val gridPadding = PaddingValues(
            start = 14.dp,
            top = if (designTag == 0) {
                85.dp
            } else {
                0.dp
            },
            end = 14.dp,
            bottom = 80.dp
        )
        val gridTopPadding = if (designTag == 0) {
            0.dp
        } else {
            85.dp
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(top = gridTopPadding),
            state = gridState,
            contentPadding = gridPadding,
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            items(gridCount) {
                FilesScreenDraftItem(
                    gridCount,
                    filesViewModel,
                    context,
                    designTag,
                    premium,
                    viewModel,
                    navController,
                    scope
                )(this, it)
            }
        }
    }
}
