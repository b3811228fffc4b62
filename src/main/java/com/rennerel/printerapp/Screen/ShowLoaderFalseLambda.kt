/*
 * Hides the loader by setting the shared showLoader state to false when invoked.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

@Suppress("ClassName")
internal class ShowLoaderFalseLambda(private val showLoader: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showLoader.value = false
    }
}
