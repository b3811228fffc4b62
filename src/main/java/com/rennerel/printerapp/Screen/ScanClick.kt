/*
 * Starts the ML Kit document scanner from the add-scan action. It logs an analytics event, flips
 * the add-icon state, and builds scanner options with gallery import off. The page limit is the
 * room left under the 50-page cap. If getting the start intent succeeds, ScanIntentSenderCallback
 * passes the IntentSender to scannerLauncher; if it fails, a generic error toast is shown.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.ViewModel.UriViewModel

internal fun ScanClick(
    viewModel: UriViewModel,
    context: Context,
    addIconClick: MutableState<Boolean>,
    scannerLauncher: ActivityResultLauncher<IntentSenderRequest>,
) {
    Analytics(context, "Document_addScan")
    setAddIconClick(addIconClick, !isAddIconClick(addIconClick))
    // Example: with 47 pages already present, the page limit is 3. Any exception thrown while
    // building options or the client is caught below.
    try {
        // Allow only as many pages as are still free in the document
        val options = GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(false)
            .setPageLimit(50-viewModel.documentList.size)
            .setResultFormats(102)
            .setScannerMode(1).build()

        val scanner = GmsDocumentScanning.getClient(options)
        // The context is cast to Activity, so a non-Activity context throws ClassCastException,
        // which is caught below. Both listeners run later, after the task finishes, not inside
        // this try.
        scanner.getStartScanIntent(context as Activity).addOnSuccessListener(ScanIntentSenderCallback(scannerLauncher)).addOnFailureListener {
            val string = context.getString(R.string.something_went_wrong_error)
            LToast(context,string)
        }
    } catch (e: Exception) {
        LToast(context, context.getString(R.string.something_went_wrong_error))
    }
}
