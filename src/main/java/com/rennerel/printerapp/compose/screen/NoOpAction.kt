package com.rennerel.printerapp.compose.screen

/**
 * Shared stateless callback for slots where the event must be ignored.
 * A single shared instance for any parameter that needs a () -> Unit which does nothing.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
