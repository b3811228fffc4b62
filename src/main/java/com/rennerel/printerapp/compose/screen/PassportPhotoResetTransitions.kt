/*
 * Returns five shared transition states to a starting arrangement: the initial bottom state
 * targets true and the other four target false. Each call sets all five, so whichever state was
 * targeting true before is switched off without the caller tracking it.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

private class PassportPhotoResetTransitions
    (private val animInitialBottom: MutableTransitionState<Boolean>,
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animPhotoCustomSize: MutableTransitionState<Boolean>,
    private val animBorderSetup: MutableTransitionState<Boolean>,
    private val animPageSize: MutableTransitionState<Boolean>) : () -> Unit {
    override fun invoke() {
                    animInitialBottom.targetState = true
                    animPhotoSize.targetState = false
                    animPhotoCustomSize.targetState = false
                    animBorderSetup.targetState = false
                    animPageSize.targetState = false

    }
}
