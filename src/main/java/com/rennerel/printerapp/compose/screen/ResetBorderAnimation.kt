/*
 * Callback that retargets two transition states at once: the border setup animation runs toward
 * false and the initial bottom animation runs toward true.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

internal class ResetBorderAnimation(
    private val animBorderSetup: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        animBorderSetup.targetState = false
        animInitialBottom.targetState = true
    }
}
