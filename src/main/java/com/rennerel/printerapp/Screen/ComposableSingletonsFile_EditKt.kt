/*
 * Holds four reassignable composable lambdas that each draw nothing until replaced; the third
 * takes a RowScope receiver, so its content can use row-only modifiers.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$File_EditKt` {
  internal var lambda_1: @Composable () -> Unit = {}

  internal var lambda_2: @Composable () -> Unit = {}

  internal var lambda_3: @Composable RowScope.() -> Unit = {}

  internal var lambda_4: @Composable () -> Unit = {}
}
