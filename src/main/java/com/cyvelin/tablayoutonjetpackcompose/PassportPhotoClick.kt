/*
 * A click handler that passes an event name to Analytics and then opens the system photo picker
 * through the supplied launcher.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.rennerel.printerapp.Utils.Analytics

class PassportPhotoClick(
    private val context: Context,
    private val passportPhotoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Home_passport_tap")
        // ImageOnly keeps videos out of the picker; the chosen Uri, or null if the user backs out,
        // goes to the launcher's own result callback, not back here.
        passportPhotoPicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
