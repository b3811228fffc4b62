/*
 * Returns all five shared transition states to one layout: initial bottom targets true and the
 * other four target false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

internal class ResetTransitions(
    private val animInitialBottom: MutableTransitionState<Boolean>,
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animPhotoCustomSize: MutableTransitionState<Boolean>,
    private val animBorderSetup: MutableTransitionState<Boolean>,
    private val animPageSize: MutableTransitionState<Boolean>,
) : () -> Unit {
    /**
     * Only target states change here, so each transition animates from wherever it currently is
     * rather than jumping back to the start.
     */
    override fun invoke() {
        animInitialBottom.targetState = true
        animPhotoSize.targetState = false
        animPhotoCustomSize.targetState = false
        animBorderSetup.targetState = false
        animPageSize.targetState = false
    }
}
