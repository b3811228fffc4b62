/*
 * Click handler that hides the loader by setting the shared showLoader state to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class HideLoaderAction(
    private val showLoader: MutableState<Boolean>
): ()-> Unit{
    override fun invoke() {
        showLoader.value = false
    }
}
