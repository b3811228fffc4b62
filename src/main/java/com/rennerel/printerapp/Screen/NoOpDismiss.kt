/*
 * A function object that does nothing, for use as an empty dismiss callback.
 */
package com.rennerel.printerapp.Screen

internal object NoOpDismiss : () -> Unit {
    override fun invoke() {}
}
