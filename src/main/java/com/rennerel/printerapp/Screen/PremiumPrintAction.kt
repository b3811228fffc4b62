/*
 * Print callback that picks its path from the premium flag. When premium is true, it runs the same
 * steps as PageFinishAction: it raises the loader, calls onPageFinish on the last finished WebView
 * if there is one, and lowers the loader. Otherwise it hands everything, including the loader
 * state and the interstitial ad, to webpageLoadAd.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass

internal class PremiumPrintAction(
    private val premium: Boolean,
    private val showLoader: MutableState<Boolean>,
    private val webViewTemp: MutableState<WebView?>,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val context: Context,
    private val activity: Activity,
    private val interstitialAdClass: Lazy<InterstitialAdClass>,
) : () -> Unit {
    override fun invoke() {
        if (premium) {
            showLoader.value = true
            webViewTemp.value?.let {
                onPageFinish(navController, viewModel, it)
            }
            showLoader.value = false
        } else {
            webpageLoadAd(
                context,
                showLoader,
                activity,
                interstitialAdClass,
                webViewTemp,
                navController,
                viewModel
            )
        }
    }
}
