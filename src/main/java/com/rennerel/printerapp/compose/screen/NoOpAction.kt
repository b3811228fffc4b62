package com.rennerel.printerapp.compose.screen

/**
 * Shared stateless callback for slots where the event must be ignored.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
