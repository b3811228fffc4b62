/*
 * Sets the photo size transition target to false and the initial bottom target to true, which is
 * the exact reverse of what OpenPhotoSize sets.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

internal class OpenInitialBottom(
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        animPhotoSize.targetState = false
        animInitialBottom.targetState = true
    }
}
