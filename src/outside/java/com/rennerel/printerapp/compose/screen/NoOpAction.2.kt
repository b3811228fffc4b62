package com.rennerel.printerapp.compose.screen

/**
 * A single shared instance for any parameter that needs a () -> Unit which does nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
