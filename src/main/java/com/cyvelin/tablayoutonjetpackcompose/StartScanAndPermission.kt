/*
 * Extension on a coroutine scope that starts two independent child coroutines: one sets the scan
 * flag back to true after 1000 ms, and the other launches the camera permission request
 * immediately.
 */
package com.cyvelin.tablayoutonjetpackcompose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Re-enables scanning after a second while the camera permission is requested.
fun CoroutineScope.startScanAndPermission ( scanClick: MutableState<Boolean> , cameraPermissionResultLauncher: ManagedActivityResultLauncher<String, Boolean> , permission: String ) {
    launch(Dispatchers.Unconfined) {
        delay(1000)
        scanClick.value = true
    }
    launch(Dispatchers.Unconfined) {
        cameraPermissionResultLauncher.launch( permission )
    }
}
