/*
 * Click handler that records a tap in analytics and then asks the injected launcher to open the
 * system photo picker, limited to images. The chosen Uri, or null if the user cancels, goes to the
 * callback that registered the launcher, not to this class.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.rennerel.printerapp.Utils.Analytics

// Fires the "Home_import_text_tap" analytics event and launches the Android
// Photo Picker for an image.
internal class HomeScreenImportPhotoAction(
    private val context: Context,
    private val importTextPhotoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : () -> Unit {
    override fun invoke() {
        // The event is logged before the picker opens, so a tap counts even if no image is chosen.
        Analytics(context = context, string = "Home_import_text_tap")
        importTextPhotoPicker.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        )
    }
}
