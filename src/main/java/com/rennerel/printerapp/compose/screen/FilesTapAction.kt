package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.rennerel.printerapp.Utils.Analytics

// Onclick action for the files tap in the home screen
class FilesTapAction(
    private val context: Context,
    private val pickDocument: ManagedActivityResultLauncher<Array<String>, Uri?>
):()->Unit{
    override fun invoke() {
        Analytics(context, "Home_files_tap")
        // Opens the document picker for text, PDF and any image type. If launching throws, the
        // exception is caught and the tap does nothing more.
        try {
            val mime = arrayOf(
                "text/*",
                "application/pdf",
                "image/*",  // Allows all image types (JPEG, PNG, etc.)
            )

            pickDocument.launch(mime)

        } catch (e: java.lang.Exception) {
        }
    }
}
