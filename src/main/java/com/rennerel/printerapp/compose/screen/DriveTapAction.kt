/*
 * Click handler that records the analytics event "Home_drive_tap" and then opens the document
 * picker for text, PDF and image MIME types, but only when Util.isConnected reports a connection;
 * otherwise it hands off to Util.notConnectedToInternet.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics

class DriveTapAction(
    private val context: Context,
    private val pickDocument: ManagedActivityResultLauncher<Array<String>, Uri?>
):()->Unit{
    override fun invoke() {
        Analytics(context, "Home_drive_tap")
        if (Util.isConnected(context)) {

            try {
                val mime = arrayOf(
                    "text/*",
                    "application/pdf",
                    "image/*",  // Allows all image types (JPEG, PNG, etc.)
                )

                // The launcher receives the MIME array; an exception from launch is caught and
                // shown as a short error toast instead of propagating.
                pickDocument.launch(mime)
            } catch (e: java.lang.Exception) {
                Toast.makeText(context, context.getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show()
            }

        } else {
            Util.notConnectedToInternet(context)
        }
    }
}
