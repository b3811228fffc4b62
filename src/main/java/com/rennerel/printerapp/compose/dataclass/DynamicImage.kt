/*
 * Bundles a bitmap with Compose state for its offset, zoom, angle and focus, so composables that
 * read any of these update when it changes.
 */
package com.rennerel.printerapp.compose.dataclass

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * offset and offsetX/offsetY are separate states, and nothing here keeps them in step.
 */
data class DynamicImage(
    var bitmap: MutableState<Bitmap>,
    var offset: MutableState<Offset>,
    var offsetX: MutableState<Float>,
    var offsetY: MutableState<Float>,
    var zoom: MutableState<Float>,
    var angle: MutableState<Float>,
    var isFocused: MutableState<Boolean>
)
