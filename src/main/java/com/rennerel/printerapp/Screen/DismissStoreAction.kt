/*
 * Invoked as a no-argument callback, it writes false to the shared isOpenS3R5 state and changes
 * nothing else.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

internal class DismissStoreAction(private val isOpenS3R5: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        setIsOpenS3R5(isOpenS3R5, false)
    }
}

private fun setIsOpenS3R5(isOpenS3R5: MutableState<Boolean>, value: Boolean) {
    isOpenS3R5.value = value
}
