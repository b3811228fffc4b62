/*
 * A suspending action that starts camera capture into the given Uri only when isCameraAppEnabled
 * accepts the context. Otherwise, and on any exception, it shows the generic something-went-wrong
 * toast.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.LToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CaptureWithCameraCheck(
    private val context: Context,
    private val captureImage: ManagedActivityResultLauncher<Uri, Boolean>,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        try {
            if (isCameraAppEnabled(context)) {
                // The launch runs on Dispatchers.Default, not on the caller's dispatcher, and the
                // Boolean capture result comes back through the launcher's own callback.
                withContext(Dispatchers.Default) {
                    captureImage.launch(uri)
                }
            } else {
                val string = context.getString(R.string.something_went_wrong_error)
                LToast(context, string)
            }
        } catch (e: Exception) {
            val string = context.getString(R.string.something_went_wrong_error)
            LToast(context, string)
        }
    }
}
