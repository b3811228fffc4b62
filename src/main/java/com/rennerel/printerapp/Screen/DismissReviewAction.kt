/*
 * Invoked as a no-argument callback, it writes false to the shared isOpenS2R2 state, which Compose
 * readers of that state observe.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

internal class DismissReviewAction(private val isOpenS2R2: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        setIsOpenS2R2(isOpenS2R2, false)
    }
}

private fun setIsOpenS2R2(isOpenS2R2: MutableState<Boolean>, value: Boolean) {
    isOpenS2R2.value = value
}
