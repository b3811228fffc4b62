/*
 * Callable that hides the sign layout by setting signLayout to false.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

class PageEditSignLayoutHide(
  private val signLayout: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    signLayout.value = false
  }
}
