/*
 * Stores each Float it is called with into the shared border-width state, replacing the previous
 * value.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class BorderWidthChangeAction(
  private val borderWidth: MutableState<Float>,
) : (Float) -> Unit {
  override fun invoke(value: Float) {
    borderWidth.value = value
  }
}
