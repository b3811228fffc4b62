/*
 * Closes the page-size picker by setting its transition target to hidden and the initial bottom
 * panel's target to shown.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.core.MutableTransitionState

internal class CloseSizePickerAction(
  private val animPageSize: MutableTransitionState<Boolean>,
  private val animInitialBottom: MutableTransitionState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    animPageSize.targetState = false
    animInitialBottom.targetState = true
  }
}
