/*
 * Draws a color-picker icon next to a 30dp swatch showing the current border color. The swatch
 * reads borderColor.value during composition, so it recomposes whenever that state changes.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.rennerel.printerapp.R

internal class ColorPickerIconContent(
  private val borderColor: MutableState<Color>,
) {
  @Composable
  operator fun invoke() {
    // Color.Unspecified leaves the drawable's own colors untinted.
    Icon(
      painter = painterResource(R.drawable.ic_color_picker),
      contentDescription = "color picker",
      modifier = Modifier.size(30.dp),
      tint = Color.Unspecified,
    )
    // Modifier order builds a ring: 30dp minus 4dp padding per side leaves a 22dp white circle,
    // then 2dp more per side leaves an 18dp disc in the border color, giving a 2dp white outline.
    Box(
      modifier =
        Modifier
          .size(30.dp)
          .padding(4.dp)
          .clip(CircleShape)
          .background(Color.White)
          .padding(2.dp)
          .clip(CircleShape)
          .background(borderColor.value),
    )
  }
}
