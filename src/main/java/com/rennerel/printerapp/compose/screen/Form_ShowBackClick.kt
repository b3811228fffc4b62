/*
 * Returns a lambda that, when invoked, logs the back tap and pops the navigation stack only if a
 * previous entry exists.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics

fun Form_ShowBackClick(
  context: Context,
  navController: NavHostController,
) = {
  Analytics(context, "Form_Select_back")
  if (navController.previousBackStackEntry != null) navController.popBackStack()
}
