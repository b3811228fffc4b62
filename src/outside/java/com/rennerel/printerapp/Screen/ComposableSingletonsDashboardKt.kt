/*
 * Holds composable content with themeColor tints: two identical 26dp help icons, a 30dp settings
 * icon, and a 5dp vertical spacer. The two help lambdas are separate vars, so each can be
 * reassigned without affecting the other.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColor

object `ComposableSingletons$DashboardKt` {
  /**
   * The "guide" description is read by screen readers for accessibility.
   */
  internal var lambda_1: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_help),
      contentDescription = "guide",
      modifier = Modifier.size(26.dp),
      tint = themeColor
    )
  }

  /**
   * Identical to lambda_1.
   */
  internal var lambda_2: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_help),
      contentDescription = "guide",
      modifier = Modifier.size(26.dp),
      tint = themeColor
    )
  }

  /**
   * Drawn 4dp larger than the help icons, so the settings icon looks a little bigger when placed
   * beside them.
   */
  internal var lambda_3: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.setting_ic),
      contentDescription = "settings",
      modifier = Modifier.size(30.dp),
      tint = themeColor
    )
  }

  /**
   * Adds only vertical space; it has no width.
   */
  internal var lambda_4: @Composable () -> Unit = {
    Spacer(Modifier.height(5.dp))
  }
}
