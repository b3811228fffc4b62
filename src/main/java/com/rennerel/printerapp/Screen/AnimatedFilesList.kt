/*
 * Renders the file list as a LazyColumn with one FilesItemContent row per entry of
 * filesViewModel.fileList. Every row gets the same view models, navigation controller, premium
 * flag and the two shared delete-state holders, so any row can mark a file for deletion. It
 * implements a composable function type taking an AnimatedVisibilityScope, so an instance can be
 * passed where such a composable lambda is expected.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel

class AnimatedFilesList(
    private val filesViewModel: FilesViewModel,
    private val designTag: Int,
    private val listState : LazyListState,
    private val context: Activity,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val premium : Boolean,
    private val deleteFileIndex: MutableState<Int>,
    private val deleteFiles: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The size is read once per composition, and that same count is both the item count and
        // the fileListSize handed to each row.
        val itemsList = filesViewModel.fileList.size
        // The 85dp top offset moves with designTag. For tag 0 the modifier top is 0dp and the
        // content top is 85dp, so rows can scroll through that band. For any other tag the outer
        // padding takes the 85dp and the content top is 0dp. The 80dp bottom padding leaves
        // scrollable space after the last row.
        LazyColumn(modifier = Modifier.padding(top = if (designTag == 0) 0.dp else 85.dp),state = listState, contentPadding = PaddingValues(start = 14.dp, end = 14.dp, bottom = 80.dp, top = if (designTag == 0) 85.dp else 0.dp), reverseLayout = false, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Indices run from 0 to itemsList minus 1, so an empty file list draws no rows.
            items(itemsList){index ->
                FilesItemContent(
                    fileListSize = itemsList,
                    filesViewModel = filesViewModel,
                    context = context,
                    viewModel = viewModel,
                    navController = navController,
                    index = index,
                    designTag = designTag,
                    premium = premium,
                    deleteFileIndex = deleteFileIndex,
                    deleteFiles = deleteFiles
                )
            }
        }
    }
}
