/*
 * An empty callback, usable wherever a no-argument action is required.
 */
package com.rennerel.printerapp.Screen

internal object NoOpActionOne : () -> Unit {
    override fun invoke() {}
}
