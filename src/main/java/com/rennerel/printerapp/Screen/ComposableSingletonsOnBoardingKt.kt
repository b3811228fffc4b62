/*
 * Holds six composable lambdas that each draw a 10dp circular dot with a 10dp shadow. They differ
 * only in fill colour: the first and last are white, and the middle four use anim1 to anim4 in
 * order. The AnimatedVisibilityScope receiver means each must be called as the content of an
 * AnimatedVisibility, which animates the dot in and out.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.ui.theme.anim1
import com.rennerel.printerapp.ui.theme.anim2
import com.rennerel.printerapp.ui.theme.anim3
import com.rennerel.printerapp.ui.theme.anim4
import com.rennerel.printerapp.ui.theme.white

object OnBoardingSingletons {
  /**
   * CircleShape is passed to both shadow and background, so the shadow follows the round outline;
   * without it on shadow, a square shadow would show around the dot.
   */
  internal var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.shadow(10.dp, CircleShape).background(white, CircleShape).size(10.dp))
  }

  /**
   * Uses the first themed animation colour, anim1; lambdas 3 to 5 continue with anim2 to anim4.
   */
  internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.shadow(10.dp, CircleShape).background(anim1, CircleShape).size(10.dp))
  }

  internal var lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.shadow(10.dp, CircleShape).background(anim2, CircleShape).size(10.dp))
  }

  internal var lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.shadow(10.dp, CircleShape).background(anim3, CircleShape).size(10.dp))
  }

  internal var lambda_5: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.shadow(10.dp, CircleShape).background(anim4, CircleShape).size(10.dp))
  }

  /**
   * Repeats lambda_1's white dot, so the colour sequence starts and ends on white.
   */
  internal var lambda_6: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.shadow(10.dp, CircleShape).background(white, CircleShape).size(10.dp))
  }
}
