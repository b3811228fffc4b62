/*
 * Starts printing a PDF file. A file that fails the malformed check only produces a toast. Any
 * other file goes to the system print manager through PrintAdapter, with A4 media and no margins
 * as the default attributes.
 */
@file:JvmName("PrintAdapterKt")

package com.rennerel.printerapp.KotlinClass

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.Utils.isPDFMalformed

import java.io.File

fun PrintClassInit(context: Context, file: File, premium: Boolean) {
    // Any exception thrown here is caught and ignored, so the caller learns nothing of a failure.
    try {
        if (isPDFMalformed(file, context)){
            LToast(context, context.getString(R.string.malformed_error))
        }else {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter = PrintAdapter(context, file.name, file.path, premium)
            val builder = PrintAttributes.Builder()
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            printManager.print("Document", printAdapter, builder.build())
        }
    }catch (e:Exception){}
}
