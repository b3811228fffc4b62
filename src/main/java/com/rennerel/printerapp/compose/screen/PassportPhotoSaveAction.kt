/*
 * Takes a bitmap from the snapshot function, rotates it by 270 degrees into a new bitmap, and
 * passes that to saveMediaToStorage with the context.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.rennerel.printerapp.Screen.saveMediaToStorage

class PassportPhotoSaveAction(
    private val snapshot: () -> Bitmap,
    private val context: Context
) {
    suspend operator fun invoke() {
        val bitmap = snapshot()

        val matrix = Matrix()
        matrix.setRotate(270f)
        // The rotation swaps the dimensions, so 600x800 becomes 800x600; passing false turns off
        // filtering.
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap,0,0,bitmap.width,bitmap.height,matrix,false
        )

        saveMediaToStorage(rotatedBitmap,context)
    }
}
