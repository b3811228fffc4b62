/*
 * Click handler that logs a drive tap, then opens the system document picker when the device is
 * online, or shows the not-connected notice when it is not.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.Analytics

class PickDocumentAction( private val context: Context, private val pickDocument: ManagedActivityResultLauncher<Array<String>, Uri?> ) : () -> Unit {

    override fun invoke() {
        Analytics(context, "Home_drive_tap")

        if (Util.isConnected(context)) {
            try {
                val mimeTypes = arrayOf("text/*", "application/pdf", "image/*")
                pickDocument.launch( mimeTypes )
            } catch (ignored: Exception) {
            }
        } else {
            Util.notConnectedToInternet(context)
        }
    }
}
