/*
 * Adapts a click handler into a no-argument function object that forwards each call to the
 * handler.
 */
package com.rennerel.printerapp.Screen

@Suppress("ClassName")
internal class AnimateBottomBarIconsClickLambda(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
