/*
 * Hides the image dropdown by setting its shared visibility flag to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class ImageDismissHandler(private val dropdown:MutableState<Boolean>):()->Unit {
    override fun invoke() {
        dropdown.value = false
    }
}
