package com.rennerel.printerapp.compose.screen

import android.content.IntentSender

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

// Success callback for the document scanner's start intent. Hands the
// scanner's IntentSender off to the activity-result launcher.
internal class HomeScreenScannerCallback(
    private val scannerLauncher: ActivityResultLauncher<IntentSenderRequest>,
) : (IntentSender) -> Unit {
    /**
     * The launcher takes an IntentSenderRequest, not a bare IntentSender, to start the scanner UI
     * and deliver its result.
     */
    override fun invoke(intentSender: IntentSender) {
        scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }
}
