/*
 * Wraps a click callback in a no-argument function object that forwards each invocation to it.
 */
package com.rennerel.printerapp.Screen

@Suppress("ClassName")
private class AddDocButtonsClickLambda(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
