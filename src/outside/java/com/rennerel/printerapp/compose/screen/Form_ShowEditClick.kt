/*
 * Returns a click handler for the edit button that logs an analytics event and then branches on
 * premium. When premium is true it goes straight to eventAfterAd with Form.EDIT. Otherwise it goes
 * through loadAd, the only call that receives the loader state, the activity and the lazy
 * interstitial. Both branches pass the same tag and the same shared state, so the two paths differ
 * only in the ad step.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

/**
 * Calling this runs nothing yet. The returned lambda must be invoked, as the bottom bar does with
 * a trailing ().
 */
fun Form_ShowEditClick(
  context: Context,
  premium: Boolean,
  viewModel: UriViewModel,
  scope: CoroutineScope,
  navController: NavHostController,
  formsViewModel: FormsViewModel,
  downloadDialog: MutableState<Boolean>,
  isPrintTap: MutableState<Boolean>,
  showLoader: MutableState<Boolean>,
  activity: Activity,
  interstitialAdClass: Lazy<InterstitialAdClass>,
) = {
  Analytics(context, "Form_Select_edit_tap")
  if (premium)
    eventAfterAd(
        context = context,
        viewModel = viewModel,
        scope = scope,
        navController = navController,
        formsViewModel = formsViewModel,
        downloadDialog = downloadDialog,
        premium = premium,
        isPrintTap = isPrintTap,
        tag = Form.EDIT,
    )
  else
    loadAd(
        context = context,
        showLoader = showLoader,
        activity = activity,
        interstitialAdClass = interstitialAdClass,
        viewModel = viewModel,
        scope = scope,
        navController = navController,
        formsViewModel = formsViewModel,
        downloadDialog = downloadDialog,
        premium = premium,
        isPrintTap = isPrintTap,
        tag = Form.EDIT)
}
