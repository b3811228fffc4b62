/*
 * Calls bitmapListToPdf with the file and view model, then sets saveStatus to true and hides the
 * view model's loader.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import android.content.Context

import androidx.compose.runtime.MutableState

import com.rennerel.printerapp.Screen.bitmapListToPdf
import com.rennerel.printerapp.ViewModel.UriViewModel

import java.io.File

fun saveDraftPdf(
    context: Context,
    file: File,
    viewModel: UriViewModel,
    saveStatus: MutableState<Boolean>
) {
    bitmapListToPdf(context, file, viewModel)
    // Both flags change only after the conversion call returns, so an exception thrown by it
    // leaves them untouched.
    saveStatus.value = true
    viewModel.showLoader.value = false
}
