/*
 * Handles the add-image action. It logs an analytics event, flips the add-icon state, and turns
 * the scan state off for one second. It then opens an image picker that depends on the OS version.
 * The picked images return through whichever launcher was used, so callers must register both
 * launchers.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun ImageAddClick(
    newImagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    addIconClick: MutableState<Boolean>,
    scanClick: MutableState<Boolean>,
    imagePicker: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    coroutineScope: CoroutineScope,
) {

    Analytics(context, "Document_addImage")
    setAddIconClick(addIconClick, !isAddIconClick(addIconClick))
    // The scan state is turned off before either picker launches. The delayed reset runs in the
    // given scope whatever the picker returns.
    setScanClick(scanClick, false)
    // Re-enable after a short delay
    coroutineScope.launch {
        delay(1000)
        setScanClick(scanClick, true)
    }
    // On API 30 and above, the system photo picker is limited to images. Its launcher returns a
    // list of Uris.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        newImagePicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly,
            ),
        )
    } else {
        // Below API 30, an ACTION_PICK intent that allows multiple image selection is wrapped in a
        // chooser titled by pick_image_title.
        val intent = Intent(Intent.ACTION_PICK)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        imagePicker.launch(Intent.createChooser(intent, context.getString(R.string.pick_image_title)))
    }
}
