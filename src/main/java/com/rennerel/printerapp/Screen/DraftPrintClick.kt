/*
 * Starts printing a draft's file through PrintClassInit, passing the premium flag along.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity

import com.rennerel.printerapp.DataClass.DraftDataClass
import com.rennerel.printerapp.KotlinClass.PrintClassInit

class DraftPrintClick(
    private val draftListSize: Int,
    private val index: Int,
    private val context: Activity,
    private val item: DraftDataClass,
    private val premium : Boolean
) : () -> Unit {
    override fun invoke() {
        // Prints only when index is below the list size: with size 3, index 3 does nothing.
        if (draftListSize > index) {
            PrintClassInit(context, item.file, premium)
        }
    }
}
