/*
 * Decodes a picked image from a content URI, shrinks it through CompressResizeBitmap, clears
 * current selection and appends it to the image list as a new dynamic image. Being suspend, it
 * must run in a coroutine, and decoding errors propagate to the caller.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText
import com.rennerel.printerapp.Utils.CompressResizeBitmap

internal suspend fun loadPickedPhoto(
    context: Context,
    uri: Uri,
    dynamicImageList: SnapshotStateList<DynamicImage>,
    dynamicTextList: SnapshotStateList<DynamicText>,
) {
    // ImageDecoder exists only from API 28, so older devices fall back to the deprecated
    // MediaStore call.
    val bitmap = if (Build.VERSION.SDK_INT < 28) {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    }
    val compressedBitmap = CompressResizeBitmap(bitmap)

    // Runs before the add, so existing views are cleared while the new entry keeps its own initial
    // state.
    deselectAllView(dynamicTextList, dynamicImageList)
    // New images start at Offset.Zero with one state at 1f and the rest at 0f or false.
    val imageDynamic = DynamicImage(
        mutableStateOf(compressedBitmap),
        mutableStateOf(Offset.Zero),
        mutableStateOf(0f),
        mutableStateOf(0f),
        mutableStateOf(1f),
        mutableStateOf(0f),
        mutableStateOf(false),
    )
    dynamicImageList.add(imageDynamic)
}
