/*
 * Callback that sets the shared loader flag to false, hiding any loader that reads it.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

internal class HideLoaderAction(private val showLoader: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showLoader.value = false
    }
}
