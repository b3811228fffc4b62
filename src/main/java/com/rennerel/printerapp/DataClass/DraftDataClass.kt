/*
 * Bundles a draft's page count, name, backing file and optional preview bitmap, each with a
 * default.
 */
package com.rennerel.printerapp.DataClass

import android.graphics.Bitmap
import java.io.File

data class DraftDataClass (val pagesCount:Int = 0, val draftName:String = "", val file:File = File(""), val previewBitmap: Bitmap? = null)
