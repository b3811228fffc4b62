/*
 * Raises the shared photo count by one per call, unless it already equals the current value of
 * maxCount.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class IncrementPhotoCount(
    private val photoCount: MutableState<Int>,
    private val maxCount: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        if (photoCount.value != maxCount.value) {
            photoCount.value = photoCount.value + 1
        }
    }
}
