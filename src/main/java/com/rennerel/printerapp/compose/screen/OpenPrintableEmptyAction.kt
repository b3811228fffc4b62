package com.rennerel.printerapp.Compose.Screen

/**
 * A no-op callback for places that need an action but should do nothing.
 */
private object OpenPrintableEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
