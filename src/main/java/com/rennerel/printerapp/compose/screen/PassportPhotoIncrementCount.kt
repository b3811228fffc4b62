/*
 * Raises the shared photo count by one on each call, unless it already equals the shared maximum.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

private class PassportPhotoIncrementCount
    (private val photoCount: MutableState<Int>,
    private val maxCount: MutableState<Int>) : () -> Unit {
    override fun invoke() {
                    // With a maximum of 4, a count of 3 becomes 4 and then stays 4.
                    if (photoCount.value != maxCount.value) {
                        photoCount.value += 1
                    }

    }
}
