package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.Composable

// Emits the captured composable content unchanged.
private class CaptureBitmapContentWrapper(private val content: @Composable () -> Unit) {
    /**
     * Invoking the wrapper emits content, so it must be called from a composable.
     */
    @Composable
    operator fun invoke() {
        content()
    }
}
