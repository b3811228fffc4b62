/*
 * A function object that does nothing, for use where an action lambda is required.
 */
package com.rennerel.printerapp.Screen

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
