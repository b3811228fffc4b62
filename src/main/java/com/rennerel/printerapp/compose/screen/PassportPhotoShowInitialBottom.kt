/*
 * Targets the photo size transition false and the initial bottom transition true, undoing the pair
 * of changes that the photo size action makes.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

private class PassportPhotoShowInitialBottom
    (private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>) : () -> Unit {
    override fun invoke() {
                    animPhotoSize.targetState = false
                    animInitialBottom.targetState = true

    }
}
