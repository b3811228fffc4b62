/*
 * Exposes a top-level function that hands its seventeen arguments straight to loadAdLambda27 and
 * adds no logic of its own, so whatever the ad, review and readiness holders, the Ref and the
 * reward counter end up holding after this call is decided inside that callee.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.android.gms.ads.initialization.InitializationStatus
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Every argument is passed on unchanged and in the same order, so the two parameter lists must
 * stay in step.
 */
fun loadAdForwarder(activity: Activity, adErrorMessage: Lazy<*>, showAd: MutableState<*>, adManager: Flag, context: Context, uriViewModel: UriViewModel, navController: NavHostController, interstitialAd: Ref.ObjectRef<*>, isAdLoaded: MutableState<*>, coroutineScope: CoroutineScope, rewardedAd: MutableState<*>, isRewardedAdLoaded: MutableState<*>, rewardEarned: MutableIntState, isReviewStart: MutableState<*>, hasReviewed: MutableState<*>, isAppReady: MutableState<*>, initializationStatus: InitializationStatus) {
    // Nothing is checked or caught here, so any exception thrown by loadAdLambda27 reaches this
    // function's caller unchanged, and the non-null parameter types are what keep nulls out.
    loadAdLambda27(activity, adErrorMessage, showAd, adManager, context, uriViewModel, navController, interstitialAd, isAdLoaded, coroutineScope, rewardedAd, isRewardedAdLoaded, rewardEarned, isReviewStart, hasReviewed, isAppReady, initializationStatus)
}
