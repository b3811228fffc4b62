/*
 * Sets the page size transition target to true and the initial bottom target to false; other
 * actions here share both of these states.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

internal class OpenPageSize(
    private val animPageSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        animPageSize.targetState = true
        animInitialBottom.targetState = false
    }
}
