/*
 * Decreases the shared photo count by one each time it is invoked.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

private class PassportPhotoDecrementCount(private val photoCount: MutableState<Int>) : () -> Unit {
    override fun invoke() {
                    // Example: 3 becomes 2, but 1 stays 1.
                    if (photoCount.value != 1) {
                        photoCount.value -= 1
                    }

    }
}
