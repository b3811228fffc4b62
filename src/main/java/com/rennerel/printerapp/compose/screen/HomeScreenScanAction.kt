/*
 * Click handler that opens the ML Kit document scanner in full mode. It logs a tap, then lowers
 * scanClick for one second on the given scope so callers can ignore repeated taps. Next it builds
 * scanner options and asks the client for a start IntentSender. That request finishes later: on
 * success the sender is wrapped in an IntentSenderRequest and passed to scannerLauncher, whose
 * result callback gets the scan; on failure a toast is shown.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState

import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.LToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Starts a Google ML Kit document scan. The scanClick flag is set to false
// immediately and set back to true after 1 second.
internal class HomeScreenScanAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val scanClick: MutableState<Boolean>,
    private val scannerLauncher: ActivityResultLauncher<IntentSenderRequest>,
) : () -> Unit {
    override fun invoke() {
        Analytics(context = context, string = "Home_scan_tap")
        // The flag is false by the time invoke returns. The reset to true runs on scope, so it
        // never happens if that scope is cancelled first.
        scanClick.value = false
        scope.launch {
            delay(1000)
            scanClick.value = true
        }
        try {
            // Gallery import is off, so only camera captures are accepted. The output is PDF only
            // and capped at 50 pages, the same limit the home screen applies to imported PDFs.
            val options = GmsDocumentScannerOptions.Builder()
                .setGalleryImportAllowed(false)
                .setPageLimit(50)
                .setResultFormats(
                    GmsDocumentScannerOptions.RESULT_FORMAT_PDF,
                )
                .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
                .build()
            val scannerClient = GmsDocumentScanning.getClient(options)
            // If context is not an Activity this cast throws, the catch below swallows it, and the
            // tap does nothing visible.
            val intent = scannerClient.getStartScanIntent(context as Activity)
            intent.addOnSuccessListener { intentSender ->
                scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }.addOnFailureListener {
                // The intent request fails after the try block has ended, so its errors are
                // reported here instead of being swallowed.
                LToast(
                    context = context,
                    content = context.getString(R.string.something_went_wrong_error),
                )
            }
        } catch (e: Exception) {
            // Errors while starting the scanner are ignored.
        }
    }
}
