/*
 * Draws a checkerboard of two alternating tile colours under a rectangle of the selected colour,
 * so any transparency in that colour shows against the pattern. When the canvas reports a non-zero
 * size, the tiles are rendered once into an offscreen ARGB bitmap of that size. Each draw pass
 * then paints that bitmap and fills the same area with the colour.
 */
package com.github.skydoves.colorpicker.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun AlphaTile(
  modifier: Modifier,
  controller: ColorPickerController? = null,
  selectedColor: Color = Color.Transparent,
  tileOddColor: Color = defaultTileOddColor,
  tileEvenColor: Color = defaultTileEvenColor,
  tileSize: Dp = 30.dp
) {
  // These are plain locals, not remembered state, so they are created anew each time this function
  // body runs.
  var backgroundBitmap: ImageBitmap? = null
  var canvasSize = IntSize(0, 0)
  val colorPaint = Paint().apply {
    // A controller's selected colour wins over the selectedColor parameter whenever it is
    // non-null.
    color = controller?.selectedColor?.value ?: selectedColor
  }
  Canvas(
    modifier = modifier
      .fillMaxSize()
      .onSizeChanged { size ->
        if (size.width != 0 && size.height != 0) {
          val tileSystem = AlphaTileDrawable(colorEven = tileEvenColor, colorOdd = tileOddColor, size = tileSize)
          // Frees the previous bitmap's pixels before it is replaced at the new size.
          backgroundBitmap?.asAndroidBitmap()?.recycle()
          val newBitmap = ImageBitmap(size.width, size.height, ImageBitmapConfig.Argb8888)
          val canvas = Canvas(newBitmap).nativeCanvas
          tileSystem.setBounds(0, 0, canvas.width, canvas.height)
          tileSystem.draw(canvas)
          backgroundBitmap = newBitmap
          canvasSize = size
        }
      }
  ) {
    drawIntoCanvas { canvas ->
      backgroundBitmap?.let {
        canvas.drawImage(it, Offset.Zero, Paint())
        canvas.drawRect(0f, 0f, canvasSize.width.toFloat(), canvasSize.height.toFloat(), colorPaint)
      }
    }
  }
}
