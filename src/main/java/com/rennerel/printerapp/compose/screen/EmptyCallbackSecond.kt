/*
 * A second no-op callback, identical in behaviour to EmptyCallback, for handlers needing no
 * action.
 */
package com.rennerel.printerapp.compose.screen

object EmptyCallbackSecond : @JvmSuppressWildcards Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
