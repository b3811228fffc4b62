/*
 * Handles a print tap on a file row. It logs an analytics event, flips the dropdown state, then
 * passes the activity, the row's file and the premium flag to PrintClassInit.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.rennerel.printerapp.DataClass.FilesDataclass
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.Utils.Analytics

internal class PrintAction(
    private val context: Activity,
    private val item: FilesDataclass,
    private val premium: Boolean,
    private val dropdownState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        Analytics(context, "File_Print-tap")
        dropdownState.value = !dropdownState.value
        PrintClassInit(context, item.file, premium)
    }
}
