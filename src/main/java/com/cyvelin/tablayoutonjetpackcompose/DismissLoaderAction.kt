/*
 * Closes the loader by setting the shared showLoader state to false when invoked.
 */
package com.cyvelin.tablayoutonjetpackcompose

import androidx.compose.runtime.MutableState

class DismissLoaderAction(
    private val showLoader: MutableState<Boolean>
) : () -> Unit  {
    override fun invoke() {
        showLoader.value = false
    }
}
