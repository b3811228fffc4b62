/*
 * Click handler for picking images: after recording an analytics event, it chooses a picker by API
 * level, using the photo picker launcher on Android 11 and newer and an ACTION_PICK chooser intent
 * on older versions.
 */
package com.rennerel.printerapp.compose.screen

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

// Onclick action for the image tap
class ImageTapAction(
    private val context: Context,
    private val newImagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    private val imagePicker: ManagedActivityResultLauncher<Intent, ActivityResult>
):()-> Unit{
    override fun invoke() {
        Analytics(context, "Home_image_tap")
        // Build.VERSION_CODES.R is API 30; newImagePicker returns its result as a List<Uri>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            newImagePicker.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            val i = Intent(Intent.ACTION_PICK)
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            i.type = "image/*"
            imagePicker.launch(Intent.createChooser(i, context.getString(R.string.pick_image_title)))
        }
    }
}
