/*
 * Targets the border setup transition true and the initial bottom transition false, leaving any
 * other transition state untouched.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

private class PassportPhotoShowBorderSetup
    (private val animBorderSetup: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>) : () -> Unit {
    override fun invoke() {
                    animBorderSetup.targetState = true
                    animInitialBottom.targetState = false

    }
}
