/*
 * Lowers the shared photo count by one per call, but leaves it unchanged once it reads 1.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class DecrementPhotoCount(
    private val photoCount: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        if (photoCount.value != 1) {
            photoCount.value = photoCount.value - 1
        }
    }
}
