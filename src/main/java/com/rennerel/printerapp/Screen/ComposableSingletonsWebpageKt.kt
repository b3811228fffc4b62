/*
 * Provides a single 30dp close icon for use as button content.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R

object WebpageSingletons {
  /**
   * No tint is passed, so Icon uses the surrounding content colour; the description is read by
   * screen readers.
   */
  internal var lambda_1: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.close_ic),
      contentDescription = "Back Button",
      modifier = Modifier.size(30.dp)
    )
  }
}
