/*
 * Shows a Material dropdown menu for one draft item, with its visibility tied to a shared
 * MutableState flag owned by the caller. The menu opens while the flag is true, and a dismiss
 * request sets the flag back to false. The same flag is passed into the menu content along with
 * the other constructor values.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.rennerel.printerapp.DataClass.DraftDataClass
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope

class FilesDropdownMenu(
    private val dropdown: MutableState<Boolean>,
    private val context: Activity,
    private val viewModel: UriViewModel,
    private val item: DraftDataClass,
    private val navController: NavHostController,
    private val designTag: Int,
    private val premium: Boolean,
    private val scope: CoroutineScope,
    private val index: Int,
    private val draftListSize: Int,
    private val filesViewModel: FilesViewModel
) {

    /**
     * The invoke operator lets a caller run an instance as menu() inside its own composable code.
     */
    @Composable
    operator fun invoke() {
        // Reading the flag's value here subscribes this composable to it, so toggling the flag
        // elsewhere recomposes the menu.
        val isDropdownExpanded = dropdown.value
        // The dismiss callback is remembered per dropdown state
        val onDismissRequest = remember(dropdown) { { dropdown.value = false } }

        DropdownMenu(
            expanded = isDropdownExpanded,
            onDismissRequest = onDismissRequest
        ) {
            // Every constructor value is passed on unchanged, including the dropdown flag itself.
            DraftDropdownMenuContent(
                context,
                viewModel,
                item,
                navController,
                dropdown,
                designTag,
                premium,
                scope,
                index,
                draftListSize,
                filesViewModel
            )
        }
    }


}
