/*
 * Sets both the photo count and its maximum to rows times columns, e.g. 2 rows and 3 columns give
 * 6.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class PassportPhotoCountUpdate(
    private val rows: Int,
    private val columns: Int,
    private val photoCount: MutableState<Int>,
    private val maxCount: MutableState<Int>
) {
    suspend operator fun invoke() {
        photoCount.value = rows * columns
        maxCount.value = rows * columns
    }
}
