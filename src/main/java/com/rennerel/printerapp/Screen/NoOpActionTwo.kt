/*
 * Another empty no-argument callback, and invoking it has no effect.
 */
package com.rennerel.printerapp.Screen

internal object NoOpActionTwo : () -> Unit {
    override fun invoke() {}
}
