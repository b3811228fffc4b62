/*
 * Click handler that records an analytics event and opens the system photo picker limited to
 * images, delivering the result through passportPhotoPicker, whose result type is a single
 * nullable Uri.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.rennerel.printerapp.Utils.Analytics

class PassportTapAction(
    private val context: Context,
    private val passportPhotoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
): ()-> Unit{
    override fun invoke() {
        Analytics(context, "Home_passport_tap")
        passportPhotoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
