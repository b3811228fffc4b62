/*
 * Click handler that logs an image tap and opens an image picker chosen by Android version. From
 * Android 11 (R) on it uses the image-only photo picker contract. On older releases it wraps an
 * ACTION_PICK intent in a titled chooser. Results come back through separate launchers: a list of
 * URIs, or a raw activity result.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics

class PickImageAction( private val context: Context, private val newImagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
                       private val imagePicker: ManagedActivityResultLauncher<Intent, ActivityResult>, ) : () -> Unit {
    override fun invoke() {
        Analytics(context,"Home_image_tap")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            newImagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else{
            val intent = Intent(Intent.ACTION_PICK)
            // Multiple selection is a request in the intent, so the picking app may still return a
            // single image.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.type = "image/*"
            imagePicker.launch(Intent.createChooser(intent, context.getString(R.string.pick_image_title)))
        }
    }
}
