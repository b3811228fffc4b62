/*
 * Opens the color picker dialog by setting its shared visibility flag to true.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState

internal class ColorPickerOpenAction(
  private val colorPickerDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    colorPickerDialog.value = true
  }
}
