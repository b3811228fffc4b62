/*
 * Print framework adapter that sends an existing PDF file to the printer unchanged. The system
 * calls onLayout whenever print attributes change, then onWrite to stream the file's bytes into
 * the destination, and onFinish when the job ends. Layout reports an unknown page count and always
 * flags the content as changed. Writing reports all pages because the file is copied as is rather
 * than drawn page by page. For non-premium users, onFinish shows a progress bar and loads an
 * interstitial ad, which requires context to be an Activity.
 */
package com.rennerel.printerapp.KotlinClass

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

import com.google.android.gms.ads.MobileAds
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.adInitialise
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PrintAdapter(var context: Context, var pathName:String, var filePath:String,
    val premium:Boolean) : PrintDocumentAdapter() {
    var pdfDocument: PrintedPdfDocument? = null

    val interstitialAdClass by lazy { InterstitialAdClass() }

    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle
    ) {
        try {
            // Closes the document from any earlier layout pass before creating one for the new
            // attributes.
            pdfDocument?.close()
            pdfDocument = PrintedPdfDocument(context, newAttributes)
            if (cancellationSignal.isCanceled) {
                callback.onLayoutCancelled()
                return
            }
            val printDocumentInfo = PrintDocumentInfo.Builder(pathName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build()
            // Passing true tells the framework the content changed, so it asks for a fresh write
            // after each layout.
            callback.onLayoutFinished(printDocumentInfo, true)
        } catch (e: Exception) {
        }
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        writeResultCallback: WriteResultCallback
    ) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = FileInputStream(File(filePath))
            outputStream = FileOutputStream(destination.fileDescriptor)
            val buffer = ByteArray(16384)
            var size: Int
            // read returns -1 at end of file, which ends the loop, and cancellation is checked on
            // every pass. For example, a 40000-byte PDF is copied in reads of 16384, 16384 and
            // 7232 bytes.
            while (inputStream!!.read(buffer).also { size = it } >= 0 && !cancellationSignal.isCanceled) {
                outputStream!!.write(buffer,0,size)
            }
            if (cancellationSignal.isCanceled) {
                writeResultCallback.onWriteCancelled()
            } else {
                // The whole file was copied, so every page is reported as written, whatever ranges
                // were requested.
                writeResultCallback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            writeResultCallback.onWriteFailed(e.message)
        } finally {
            // Streams are only closed once both were opened
            if (inputStream != null && outputStream != null) {
                try {
                    inputStream.close()
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
        }
    }

    override fun onFinish() {
        super.onFinish()
        if(!premium) {
            Util.show_progressbar(context)
            adInitialise()
            // The interstitial is loaded only after the ads SDK reports that initialisation has
            // finished.
            MobileAds.initialize(context) { initializationStatus ->
                interstitialAdClass.loadInterstitial(
                    context as Activity,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    {
                        Util.hide_progressbar()
                    },
                    {

                    })
            }
        }
    }
}
