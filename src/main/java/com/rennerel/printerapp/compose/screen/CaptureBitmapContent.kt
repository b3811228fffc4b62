package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.Composable

// Renders the content wrapped by CaptureBitmap.
internal class CaptureBitmapContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    /**
     * Invoking this composes the wrapped content in place, so an instance can be passed wherever a
     * composable lambda is expected.
     */
    @Composable
    override fun invoke() {
        content()
    }
}
