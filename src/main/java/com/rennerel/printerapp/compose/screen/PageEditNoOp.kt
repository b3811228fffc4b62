/*
 * A shared handler that does nothing, for places that require a callback.
 */
package com.rennerel.printerapp.compose.screen

internal object PageEditNoOp : () -> Unit {
    public override fun invoke() {
    }
}
