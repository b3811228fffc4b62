// Stand-in for the Sketchbook drawing library (io.getstream.sketchbook), which no registry serves:
// freehand lines in the paint colour over a background image, an eraser, undo/redo, and the
// finished drawing as a bitmap at the background image's size.
package io.getstream.sketchbook

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/** One freehand line; its points and width are in the background image's pixels. */
internal class Line(val color: Color, val width: Float, val erase: Boolean) {
    val points = mutableStateListOf<Offset>()
}

class SketchbookController {
    var paintColor by mutableStateOf(Color.Black)
    var eraseMode by mutableStateOf(false)
    internal val lines = mutableStateListOf<Line>()
    private val undone = mutableStateListOf<Line>()
    internal var image: ImageBitmap? = null

    val canUndo: State<Boolean> = derivedStateOf { lines.isNotEmpty() }
    val canRedo: State<Boolean> = derivedStateOf { undone.isNotEmpty() }

    fun toggleEraseMode() {
        eraseMode = !eraseMode
    }

    fun undo() {
        if (lines.isNotEmpty()) undone.add(lines.removeAt(lines.lastIndex))
    }

    fun redo() {
        if (undone.isNotEmpty()) lines.add(undone.removeAt(undone.lastIndex))
    }

    internal fun start(line: Line) {
        undone.clear()
        lines.add(line)
    }

    /** The background image with the lines drawn on it, at the image's own size. */
    val sketchbookBitmap: ImageBitmap
        get() {
            val background = checkNotNull(image) { "Sketchbook has not been shown yet" }
            return Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888).asImageBitmap()
                .also { draw(Canvas(it), background) }
        }

    internal fun draw(canvas: Canvas, background: ImageBitmap) {
        canvas.drawImage(background, Offset.Zero, Paint())
        // The lines get their own layer, so the eraser clears lines and leaves the image.
        canvas.saveLayer(Rect(0f, 0f, background.width.toFloat(), background.height.toFloat()), Paint())
        for (line in lines) {
            if (line.points.isEmpty()) continue
            val path = Path().apply {
                moveTo(line.points[0].x, line.points[0].y)
                line.points.forEach { lineTo(it.x, it.y) }
            }
            canvas.drawPath(path, Paint().apply {
                color = line.color
                style = PaintingStyle.Stroke
                strokeWidth = line.width
                strokeCap = StrokeCap.Round
                strokeJoin = StrokeJoin.Round
                blendMode = if (line.erase) BlendMode.Clear else BlendMode.SrcOver
            })
        }
        canvas.restore()
    }
}

@Composable
fun rememberSketchbookController() = remember { SketchbookController() }

@Composable
fun Sketchbook(
    modifier: Modifier = Modifier,
    controller: SketchbookController,
    backgroundColor: Color = Color.White,
    backgroundImage: ImageBitmap,
) {
    controller.image = backgroundImage
    Canvas(modifier.pointerInput(controller, backgroundImage) {
        // Screen pixels to image pixels.
        val scale = backgroundImage.width / size.width.toFloat()
        var line: Line? = null
        detectDragGestures(
            onDragStart = {
                val width = (if (controller.eraseMode) 24.dp else 4.dp).toPx() * scale
                line = Line(controller.paintColor, width, controller.eraseMode).also { l ->
                    l.points.add(it * scale)
                    controller.start(l)
                }
            },
            onDrag = { change, _ -> line?.points?.add(change.position * scale) },
        )
    }) {
        drawRect(backgroundColor)
        drawIntoCanvas {
            it.save()
            it.scale(size.width / backgroundImage.width, size.height / backgroundImage.height)
            controller.draw(it, backgroundImage)
            it.restore()
        }
    }
}
