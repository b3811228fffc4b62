/*
 * Keeps a signature's file name, its bitmap image and the File behind it.
 */
package com.rennerel.printerapp.DataClass

import android.graphics.Bitmap
import java.io.File

data class SignatureDataClass(val fileName:String, val sign: Bitmap, val file: File)
