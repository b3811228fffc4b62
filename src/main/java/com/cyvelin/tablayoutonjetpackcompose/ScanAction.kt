/*
 * Click handler for scanning that logs the tap and clears the shared scan flag so repeated clicks
 * are blocked. It then hands the camera permission request and the later re-enable to
 * startScanAndPermission in the given scope.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Utils.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanAction(private val context: Context, private val scope: CoroutineScope,
                 private val scanClick: MutableState<Boolean>, private val cameraPermissionResultLauncher: ManagedActivityResultLauncher<String, Boolean>,
                 private val permission: String) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Home_scan_tap")
        scanClick.value = false
        // Unconfined starts the coroutine at once on the calling thread until its first
        // suspension.
        scope.launch( Dispatchers.Unconfined ) {
            startScanAndPermission(scanClick, cameraPermissionResultLauncher,permission)
        }
    }
}
