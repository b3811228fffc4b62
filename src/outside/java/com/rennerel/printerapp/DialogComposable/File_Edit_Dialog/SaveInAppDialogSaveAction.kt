/*
 * Wraps the save step as a function object: invoking it starts a coroutine in the given scope that
 * calls saveFileInApp with the stored view model, toast state, context, callback and file-name
 * field.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.rennerel.printerapp.ViewModel.UriViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveInAppDialogSaveAction(
    private val scope: CoroutineScope,
    private val viewModel: UriViewModel,
    private val toastTag: MutableState<MANAGE_TOAST>,
    private val context: Context,
    private val onClick: () -> Unit,
    private val enterFileNameText: MutableState<TextFieldValue>
): () -> Unit {
    override fun invoke() {
        // Dispatchers.Default runs the save on a background pool, so invoke returns before the
        // save has finished.
        scope.launch(Dispatchers.Default) {
            saveFileInApp(
                viewModel = viewModel,
                toastTag = toastTag,
                context = context,
                onClick = onClick,
                enterFileNameText = enterFileNameText
            )
        }
    }
}
