/*
 * Forwards a click to fitCenterButtonClick with the align flag, offset, zoom and angle states.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class FitCenterHandler(private val align:MutableState<Boolean>,
                       private val offsetX:MutableState<Float>,
                       private val offsetY:MutableState<Float>,
                       private val zoom:MutableState<Float>,
                       private val angle:MutableState<Float>):()->Unit {
    override fun invoke() {
        // The same state holders are passed, so any writes inside land in the caller's state.
        fitCenterButtonClick(align,offsetX,offsetY,zoom,angle)
    }
}
