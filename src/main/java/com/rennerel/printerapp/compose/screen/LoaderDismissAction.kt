package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

/** Hides the loader by setting the show-loader state to false. */
private class LoaderDismissAction(
    private val showLoader: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        showLoader.value = false
        return Unit
    }
}
