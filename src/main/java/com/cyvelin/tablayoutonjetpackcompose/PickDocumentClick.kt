/*
 * A click handler that passes an event name to Analytics and opens a document picker limited to
 * text, PDF and image types.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

import com.rennerel.printerapp.Utils.Analytics

class PickDocumentClick(
    private val context: Context,
    private val pickDocument: ManagedActivityResultLauncher<Array<String>, Uri?>,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Home_files_tap")
        // Any exception thrown while launching is caught and dropped, so a failed launch leaves
        // the tap with no visible effect.
        try {
            val mimeTypes = arrayOf("text/*","application/pdf", "image/*")
            pickDocument.launch(mimeTypes)
        } catch (e: Exception) {}
    }
}
