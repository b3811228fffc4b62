/*
 * Handles a delete tap on a file row. It logs an analytics event, flips the dropdown state, stores
 * this row's index in deleteFileIndex and sets deleteFiles to true.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.rennerel.printerapp.Utils.Analytics

internal class DeleteAction(
    private val context: Activity,
    private val index: Int,
    private val dropdownState: MutableState<Boolean>,
    private val deleteFileIndex: MutableState<Int>,
    private val deleteFiles: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        Analytics(context, "File_Delete_tap")
        dropdownState.value = !dropdownState.value
        deleteFileIndex.value = index
        deleteFiles.value = true
    }
}
