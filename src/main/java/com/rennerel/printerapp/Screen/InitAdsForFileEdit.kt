/*
 * Starts ad loading for the file edit screen. It shows a loader and initialises the ads SDK, then
 * requests an interstitial. It passes one callback that hides the loader and one that clears the
 * documents and pops back; when each runs is decided by InterstitialAdClass.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.google.android.gms.ads.MobileAds
import com.rennerel.printerapp.Utils.adInitialise
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass

internal fun initAdsForFileEdit(
    context: Context,
    showLoader: MutableState<Boolean>,
    activity: Activity,
    interstitialAdClass: Lazy<InterstitialAdClass>,
    viewModel: UriViewModel,
    navController: NavHostController
) {
    // The loader is raised before any asynchronous work, so it stays visible until
    // ShowLoaderFalseLambda runs.
    showLoader.value = true

    adInitialise()

    // The interstitial is requested only in the completion callback of MobileAds.initialize. The
    // lazy interstitialAdClass is therefore first resolved there.
    MobileAds.initialize(context) {
        interstitialAdClass.value.loadInterstitial(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            ShowLoaderFalseLambda(showLoader),
            FileEditClearAndPopLambda(viewModel, navController))
    }
}
