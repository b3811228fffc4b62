/*
 * Context extensions that create temporary JPEG and PDF files in the app's external cache
 * directory. File.createTempFile adds a unique part after each prefix, so repeated calls never
 * reuse a name.
 */
package com.rennerel.printerapp.KotlinClass

import android.content.Context
import android.util.Log

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

fun Context.createImageFile(name: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())): File {
    // Create an image file name
    return File.createTempFile(
        "eprintcamera_$name",
        ".jpg",
        getExternalCacheDir()
    )

}

fun Context.createCaptureImageFile(): File? {
    var image: File? = null
    try {
        image = File.createTempFile(
            "eprintcamera",
            ".jpg",
            externalCacheDir
        )
        // Deleting the file right after creating it returns a unique path with no file behind it;
        // if creation fails, null is returned.
        image.delete()
    } catch (e: Exception) {
        Log.d("TAG_kjlksjk", "createCaptureImageFile: " + e.message)
    }
    return image
}

fun Context.createPdfFile(): File{
    return File.createTempFile(
        "eprint_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) +"_",
        ".pdf",
        externalCacheDir
    )

}
