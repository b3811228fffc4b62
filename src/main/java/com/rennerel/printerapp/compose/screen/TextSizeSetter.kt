/*
 * Stores each chosen float into the shared text size state without changing it.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class TextSizeSetter(
    private val textSize: MutableState<Float>
) : (Float) -> Unit{
    override fun invoke(it: Float) {
        textSize.value = it
    }
}
