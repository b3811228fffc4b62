/*
 * Provides one shared function object that does nothing when invoked, for callbacks that need no
 * action.
 */
package com.rennerel.printerapp.Screen

@Suppress("ClassName")
internal object FileEditNoOpLambda : () -> Unit {
    override fun invoke() {}
}
