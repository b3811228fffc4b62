/*
 * Click handler that sets the custom size panel's transition target to hidden and the initial
 * bottom panel's target to shown.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

class CustomSizeCloseClick(
    private val animPhotoCustomSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>
) : () -> Unit {
    override fun invoke() {
        animPhotoCustomSize.targetState = false
        animInitialBottom.targetState = true
    }
}
