/*
 * Targets the page size transition true and the initial bottom transition false, leaving any other
 * transition state untouched.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

private class PassportPhotoShowPageSize
    (private val animPageSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>) : () -> Unit {
    override fun invoke() {
                    animPageSize.targetState = true
                    animInitialBottom.targetState = false

    }
}
