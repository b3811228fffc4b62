/*
 * Sets the photo size transition target to true and the initial bottom target to false;
 * OpenInitialBottom later applies the opposite pair.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

internal class OpenPhotoSize(
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        animPhotoSize.targetState = true
        animInitialBottom.targetState = false
    }
}
