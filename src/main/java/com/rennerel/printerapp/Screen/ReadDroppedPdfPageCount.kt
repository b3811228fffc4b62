/*
 * Counts a PDF uri's pages with PdfRenderer and writes the count into the caller's
 * pageCount.element. The context must be an Activity or the cast throws. A renderer failure closes
 * the descriptor and rethrows.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import kotlin.jvm.internal.Ref

suspend fun readDroppedPdfPageCount(context: Context,pdfUri: Uri, pageCount : Ref.ObjectRef<Int>){
    val fileDescriptor: ParcelFileDescriptor =
        (context as Activity).contentResolver.openFileDescriptor(pdfUri,"r")!!
    val pdfRenderer = try {
        PdfRenderer(fileDescriptor)
    } catch (e: Exception) {
        fileDescriptor.close()
        throw e
    }
    pageCount.element = pdfRenderer.pageCount
    pdfRenderer.close()
}
