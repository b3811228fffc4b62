/*
 * Targets the photo size transition true and the initial bottom transition false; the initial
 * bottom action reverses both changes.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

private class PassportPhotoShowPhotoSize
    (private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>) : () -> Unit {
    override fun invoke() {
                    animPhotoSize.targetState = true
                    animInitialBottom.targetState = false

    }
}
