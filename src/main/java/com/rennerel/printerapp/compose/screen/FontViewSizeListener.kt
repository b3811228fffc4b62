/*
 * Callback for layout coordinates that copies the measured integer pixel size into shared state as
 * a float Size, so 120x40 px becomes Size(120f, 40f).
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * Stores the measured size of the font view.
 */
internal class FontViewSizeListener(
    private val fontViewSize: MutableState<Size>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        fontViewSize.value = coordinates.size.toSize()
    }
}
