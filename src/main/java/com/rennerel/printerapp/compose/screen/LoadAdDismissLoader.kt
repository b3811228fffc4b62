/*
 * A function object that hides the loader by writing false into the Compose state the caller
 * shares with it.
 */
package com.rennerel.printerapp.compose.screen

/** Clears the show-loader state. */
internal class LoadAdDismissLoader(
    private val showLoaderDelegate: androidx.compose.runtime.MutableState<Boolean>
) : () -> kotlin.Unit {
    override fun invoke() {
        showLoaderDelegate.value = false
    }
}
