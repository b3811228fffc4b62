/*
 * Stores a laid-out element's pixel size in shared state as a float Size; for example, 300x120 px
 * becomes Size(300f, 120f).
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class PageEditFontSizeChanged(
    private val fontViewSize: MutableState<Size>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(
        it: LayoutCoordinates
    ) {
        fontViewSize.value = it.size.toSize()
    }
}
