package com.rennerel.printerapp.compose.screen

/**
 * A no-op callback for slots that need a () -> Unit but should do nothing.
 */
private object OpenPrintableEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
