/*
 * Returns a composable lambda that draws a circular back button, colored themeColor when designTag
 * is 0 and mThemeColor otherwise, and runs the Form_ShowBackClick handler on tap.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

fun Form_ShowBackIcon(
  designTag: Int,
  context: Context,
  navController: NavHostController,
) =
    @Composable { //back icon
      // Modifier order matters here: the start padding stays outside the clipped circle, the 40dp
      // size and the click area cover the whole circle, and the final 8dp padding shrinks only the
      // drawn icon, to 24dp.
      Icon(
          painter = painterResource(R.drawable.back_ic),
          contentDescription = "",
          tint = white,
          modifier = Modifier
            .padding(start = 10.dp)
            .clip(CircleShape)
            .background(if (designTag == 0) themeColor else mThemeColor)
            .size(40.dp)
            .clickable {
              // The trailing () invokes the returned handler; without it a tap would only build
              // the lambda and do nothing.
              Form_ShowBackClick(context, navController)()
            }
            .padding(8.dp)
      )
    }
