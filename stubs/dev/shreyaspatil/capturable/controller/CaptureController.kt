// Stand-in for the Capturable library (dev.shreyaspatil.capturable), which no registry serves: the
// controller asks its Capturable to draw its content into a bitmap.
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow

class CaptureController internal constructor() {
    internal val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun capture() {
        requests.tryEmit(Unit)
    }
}

@Composable
fun rememberCaptureController() = remember { CaptureController() }
