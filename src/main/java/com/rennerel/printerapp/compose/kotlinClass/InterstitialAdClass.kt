/*
 * Loads an AdMob interstitial and shows it as soon as it arrives, then runs the caller's
 * continuation once the ad is dismissed, fails to show or fails to load. mInterstitialAd carries
 * the loaded ad from the load callback into showInterstitial and is set back to null on load
 * failure, on show, on dismissal and on show failure. After that, a later showInterstitial call
 * with no new load skips straight to its nextStep. Paid events for the loaded ad are reported to
 * Singular as ad revenue, and removeInterstitial detaches the callback and drops the ad.
 */
package com.rennerel.printerapp.compose.kotlinClass

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData

// ─── Interstitial Ad class ────────────────────────────────────────────────────

class InterstitialAdClass {
    /**
     * Null means there is no ad ready to show; showInterstitial relies on this to decide between
     * showing and continuing at once.
     */
    var mInterstitialAd: InterstitialAd? = null

    fun loadInterstitial(
        activity: Activity,
        adUnitId: String,
        loaderDoneAction: Function0<Unit>,
        adClosedAction: Function0<Unit>,
    ) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            activity,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // The loader is dismissed before the ad is shown, so the ad never appears
                    // under the loading indicator.
                    loaderDoneAction.invoke()
                    this@InterstitialAdClass.showInterstitial(activity) { adClosedAction.invoke() }

                    if (mInterstitialAd != null) {
                        // Revenue arrives in micros and is divided by one million, so 2,500,000
                        // micros becomes 2.5 units of currencyCode.
                        mInterstitialAd!!.setOnPaidEventListener { adValue ->
                            val adData =
                                SingularAdData("AdMob", adValue.currencyCode, adValue.valueMicros / 1000000.0)
                            // The field is cleared once the ad is shown, so read from the loaded ad itself.
                            val adDataWithUnit = adData.withAdUnitId(interstitialAd.adUnitId)
                            adDataWithUnit.withNetworkName(interstitialAd.responseInfo.mediationAdapterClassName)
                            Singular.adRevenue(adData)
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    // On load failure both callbacks run, so the caller hides its loader and moves
                    // on as if the ad had been closed.
                    loaderDoneAction.invoke()
                    adClosedAction.invoke()
                }
            },
        )
    }

    fun showInterstitial(activity: Activity, nextStep: Function0<Unit>) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.apply {
                // The callback is attached before show() is called at the end of this block, so
                // every outcome of showing is observed.
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(e: AdError) {
                        mInterstitialAd = null
                        nextStep.invoke()
                    }
                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialAd = null
                        nextStep.invoke()
                    }
                    // Showing clears the ad but does not call nextStep; the continuation waits for
                    // dismissal or a show failure.
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        mInterstitialAd = null
                    }
                }
            }
            mInterstitialAd?.show(activity)
        } else {
            // With no loaded ad, the caller's next step runs immediately instead of waiting on an
            // ad.
            nextStep.invoke()
        }
    }

    fun removeInterstitial() {
        // Clearing the callback first means a later dismissal of an ad that is already on screen
        // no longer runs that ad's nextStep.
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
    }
}
