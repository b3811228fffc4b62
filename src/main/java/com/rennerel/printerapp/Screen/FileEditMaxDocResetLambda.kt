/*
 * Clears the max-document error state by setting its flag to false and its message to an empty
 * string.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

@Suppress("ClassName")
internal class FileEditMaxDocResetLambda(
    private val maxDocError: MutableState<Pair<Boolean, String>>
) : () -> Unit {
    override fun invoke() {
        maxDocError.value = false to ""
    }
}
