/*
 * Returns a click handler for the print button that logs an analytics event and calls eventAfterAd
 * with Form.PRINT directly, without the premium check or ad step the edit handler has. The premium
 * flag is still forwarded so that eventAfterAd receives it.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import kotlinx.coroutines.CoroutineScope

fun Form_ShowPrintClick(
  context: Context,
  viewModel: UriViewModel,
  scope: CoroutineScope,
  navController: NavHostController,
  formsViewModel: FormsViewModel,
  downloadDialog: MutableState<Boolean>,
  premium: Boolean,
  isPrintTap: MutableState<Boolean>,
) = {
  Analytics(context, "Form_Select_print_tap")
  eventAfterAd(
      context = context,
      viewModel = viewModel,
      scope = scope,
      navController = navController,
      formsViewModel = formsViewModel,
      downloadDialog = downloadDialog,
      premium = premium,
      isPrintTap = isPrintTap,
      tag = Form.PRINT,
  )
}
