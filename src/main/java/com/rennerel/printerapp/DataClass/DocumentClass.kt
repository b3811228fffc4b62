/*
 * Pairs an observable selection flag with an optional observable bitmap image.
 */
package com.rennerel.printerapp.DataClass

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

data class DocumentClass(var select:MutableState<Boolean>, var image:MutableState<Bitmap>? = null)
