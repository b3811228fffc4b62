/*
 * Holds a mutable x and y offset in Dp, plus an Int image value.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.ui.unit.Dp

data class animValues(
    var offsetX: Dp,
    var offsetY: Dp,
    val image: Int)
