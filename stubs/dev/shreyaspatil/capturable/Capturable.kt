// Stand-in for the Capturable library (dev.shreyaspatil.capturable), which no registry serves: on
// capture() the view that holds the content draws itself into a bitmap cut to the content's bounds,
// which goes to onCaptured.
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import dev.shreyaspatil.capturable.controller.CaptureController

@Composable
fun Capturable(
    controller: CaptureController,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val bounds = remember { mutableStateOf(Rect.Zero) }
    val deliver by rememberUpdatedState(onCaptured)
    LaunchedEffect(controller) {
        controller.requests.collect {
            val bitmap = try {
                val area = bounds.value
                Bitmap.createBitmap(area.width.toInt(), area.height.toInt(), Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    canvas.translate(-area.left, -area.top)
                    // This stub draws the whole host view cropped to the content's bounds, so
                    // anything else painted over that area ends up in the bitmap; the library
                    // instead draws only its own view that holds the content.
                    view.draw(canvas)
                }.asImageBitmap()
            } catch (e: Exception) {
                deliver(null, e)
                return@collect
            }
            deliver(bitmap, null)
        }
    }
    Box(modifier.onGloballyPositioned { bounds.value = it.boundsInRoot() }) {
        content()
    }
}
