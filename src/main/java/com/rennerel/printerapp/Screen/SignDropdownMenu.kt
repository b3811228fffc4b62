/*
 * Draws the per-signature overflow menu and holds the small open/close helpers for its Boolean
 * state. The menu is shown while the shared MutableState is true and hidden by writing false, so
 * the grid item that opens it and the delete handler that closes it all drive one flag.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.ViewModel.FilesViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun SignDropdownMenu(
    isDropdownOpen: MutableState<Boolean>,
    activity: Activity,
    scope: CoroutineScope,
    signature: SignatureDataClass,
    it: Int,
    signListSize: Int,
    filesViewModel: FilesViewModel,
    designTag: Int,
) {
    DropdownMenu(
        expanded = isDropdownOpen.isOpen,
        onDismissRequest =
            remember(isDropdownOpen) {
                { isDropdownOpen.close() }
            },
        content = {
            DropdownMenuItem(
                onClick = DeleteSignatureAction(activity, scope, isDropdownOpen, signature, it, signListSize, filesViewModel),
                content = { DeleteMenuItemContent(designTag)(this) },
            )
        },
    )
}

private val MutableState<Boolean>.isOpen: Boolean
    get() = value

/**
 * Internal rather than private so that menu code in other files can close the menu.
 */
internal fun MutableState<Boolean>.close() {
    value = false
}
