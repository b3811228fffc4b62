/*
 * Holds mutable x and y Dp offsets, an Int duration per axis, and a size.
 */
package com.rennerel.printerapp.compose.ui

import androidx.compose.ui.unit.Dp

data class animValuesOffset(
    var offsetX: Dp,
    var offsetY: Dp,
    var offsetXDuration: Int,
    var offsetYDuration: Int,
    var size: Dp)
