package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

import kotlin.Pair

// Clear the maxDocError pair so the page-limit error is no longer shown.
internal class HomeScreenClearMaxDocError(
    private val maxDocError: MutableState<Pair<Boolean, String>>,
) : () -> Unit {
    override fun invoke() {
        // false hides the page-limit dialog, and the empty string drops its old message.
        maxDocError.value = false to ""
    }
}
