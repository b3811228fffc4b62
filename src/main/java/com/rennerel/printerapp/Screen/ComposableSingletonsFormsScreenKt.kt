/*
 * Holds reusable composable lambdas: one centred white notice read from the no_internet_connection
 * string resource, and two list-item separators. The separators take a LazyItemScope receiver, so
 * they can only be called as lazy list item content.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.white

object `ComposableSingletons$FormsScreenKt` {
  /**
   * The text comes from a string resource, so it follows the device locale; the white colour
   * assumes a darker background behind it.
   */
  internal var lambda_1: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.no_internet_connection),
      modifier = Modifier.padding(3.dp),
      color = white,
      fontSize = 13.sp,
      fontFamily = regular,
      textAlign = TextAlign.Center
    )
  }

  /**
   * Adds 15dp of space and then a 0.6dp divider, so the line sits below the gap rather than
   * touching the item above.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(15.dp))
    Divider(thickness = 0.6.dp)
  }

  /**
   * Same as lambda_2, kept as its own var so either one can be reassigned without changing the
   * other.
   */
  internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(15.dp))
    Divider(thickness = 0.6.dp)
  }
}
