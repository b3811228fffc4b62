package com.rennerel.printerapp.compose.screen

import android.content.ContentResolver
import android.graphics.pdf.PdfRenderer
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@Throws(Exception::class)
// Count pages in a PDF by opening a PdfRenderer just to read its page count,
// then closing it immediately. Used to block oversized PDFs before they enter
// the editor pipeline.
internal suspend fun countPdfPages(
    contentResolver: ContentResolver,
    pdfUri: Uri,
    showLoader: MutableState<Boolean>,
    pageCount: MutableIntState,
) {
    showLoader.value = true
    val pfd = contentResolver.openFileDescriptor(pdfUri, "r")
    val renderer = try {
        PdfRenderer(pfd!!)
    } catch (e: Exception) {
        pfd?.close()
        throw e
    }
    try {
        // HomeScreenPdfErrorHandler reads this value after the job completes and compares it against
        // 50, so it must be set before returning.
        pageCount.intValue = renderer.pageCount
    } finally {
        renderer.close()
    }
    showLoader.value = false
}
