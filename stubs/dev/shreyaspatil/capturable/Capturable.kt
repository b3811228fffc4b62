// Stand-in for the Capturable library (dev.shreyaspatil.capturable), which no registry serves: on
// capture() the content is drawn into a bitmap that goes to onCaptured.
package dev.shreyaspatil.capturable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import dev.shreyaspatil.capturable.controller.CaptureController

@Composable
fun Capturable(
    controller: CaptureController,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val layer = rememberGraphicsLayer()
    val deliver by rememberUpdatedState(onCaptured)
    LaunchedEffect(controller) {
        controller.requests.collect {
            val bitmap = try {
                layer.toImageBitmap()
            } catch (e: Exception) {
                deliver(null, e)
                return@collect
            }
            deliver(bitmap, null)
        }
    }
    Box(modifier.drawWithContent {
        layer.record { this@drawWithContent.drawContent() }
        drawLayer(layer)
    }) {
        content()
    }
}
