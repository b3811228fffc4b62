/*
 * Each call copies the view's measured pixel size into shared state, so an IntSize of 300x48
 * becomes Size(300f, 48f).
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class CountryViewSizeCallback(
    private val countryViewSize: MutableState<Size>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        countryViewSize.value = coordinates.size.toSize()
    }
}
