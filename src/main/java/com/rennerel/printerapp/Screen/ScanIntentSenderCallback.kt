/*
 * Builds a success callback that wraps the scanner's IntentSender in an IntentSenderRequest and
 * launches it on the given launcher.
 */
package com.rennerel.printerapp.Screen

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

internal fun ScanIntentSenderCallback(
    scannerLauncher: ActivityResultLauncher<IntentSenderRequest>,
): (IntentSender) -> Unit {
    return { intentSender: IntentSender ->
        scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }
}
