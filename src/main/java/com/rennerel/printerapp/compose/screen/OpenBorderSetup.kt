/*
 * Sets the border setup transition's target to true and the initial bottom target to false, so the
 * two animate in opposite directions.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

internal class OpenBorderSetup(
    private val animBorderSetup: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        animBorderSetup.targetState = true
        animInitialBottom.targetState = false
    }
}
