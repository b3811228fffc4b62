/*
 * Decodes an image from a content URI, shrinks it with CompressResizeBitmap, clears selection on
 * every existing text and image element, and appends the picture as a new image element.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.Utils.CompressResizeBitmap
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText

internal fun addPhotoToEdit(
    context: Context,
    uri: Uri,
    dynamicImageList: SnapshotStateList<DynamicImage>,
    dynamicTextList: SnapshotStateList<DynamicText>,
) {
    // ImageDecoder is only available from API 28, so older devices use the MediaStore getBitmap
    // call instead.
    if (Build.VERSION.SDK_INT < 28) {
        val bitmapNew = CompressResizeBitmap(MediaStore.Images.Media.getBitmap(context.contentResolver, uri))
        deselectAllView(dynamicTextList, dynamicImageList)
        // The new element starts at Offset.Zero, with 1f as its fifth state, 0f for the other
        // numeric states and a false flag; the positional order must match DynamicImage.
        dynamicImageList.add(DynamicImage(mutableStateOf(bitmapNew), mutableStateOf(androidx.compose.ui.geometry.Offset.Zero), mutableStateOf(0f), mutableStateOf(0f), mutableStateOf(1f), mutableStateOf(0f),mutableStateOf(false)))
    } else {
        val bitmapNew = CompressResizeBitmap(ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri)))
        deselectAllView(dynamicTextList, dynamicImageList)
        dynamicImageList.add(DynamicImage(mutableStateOf(bitmapNew), mutableStateOf(androidx.compose.ui.geometry.Offset.Zero), mutableStateOf(0f), mutableStateOf(0f), mutableStateOf(1f), mutableStateOf(0f),mutableStateOf(false)))
    }
}
