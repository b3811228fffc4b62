/*
 * Loads one interstitial ad, shows it as soon as it loads, and reports each paid event from it to
 * Singular. The class is private, so it is visible only inside this file. loadInterstitial
 * dismisses the caller's loader on both outcomes. A failure calls nextStep straight away. A
 * success stores the ad, passes control to showInterstitial, and then attaches a revenue listener
 * to the loaded ad. showInterstitial runs nextStep only when the ad is dismissed or fails to show,
 * or at once if nothing is stored.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData

private class InterstitialAdClass {

    /**
     * Set by onAdLoaded and cleared on show, show failure, dismissal or removeInterstitial.
     */
    var mInterstitialAd : InterstitialAd? = null

    fun loadInterstitial(
        activity: Activity,
        loaderDismiss:()->Unit,
        nextStep:()-> Unit
    ) {
        InterstitialAd.load(
            activity,
            "YOUR_AD_UNIT_ID_B",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // The flow still continues without an ad, because nextStep runs after the loader
                // is dismissed.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    loaderDismiss()
                    nextStep()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    loaderDismiss()
                    // The continuation is handed to showInterstitial, which calls it from the
                    // full-screen callbacks.
                    showInterstitial(activity) {
                        nextStep()
                    }

                    // Reports the ad revenue to Singular; the field is cleared once the ad is shown,
                    // so the loaded ad itself is used here
                    if (mInterstitialAd != null) {
                        // The listener is attached only after show has been requested. Each paid
                        // event converts the AdValue into SingularAdData and sends it with
                        // Singular.adRevenue.
                        mInterstitialAd!!.onPaidEventListener =
                            OnPaidEventListener { adValue ->
                                val data: SingularAdData =
                                    SingularAdData(
                                        "AdMob",
                                        adValue.currencyCode,
                                        (adValue.valueMicros / 1000000.0)
                                    )
                                data.withAdUnitId(interstitialAd.adUnitId)
                                    .withNetworkName(interstitialAd.responseInfo?.mediationAdapterClassName)
                                Singular.adRevenue(data)
                            }
                    }
                }
            }
        )
    }

    fun showInterstitial(
        activity: Activity,
        nextStep: () -> Unit
    ){
        // Without a stored ad, nextStep runs at once.
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback =object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(e: AdError) {
                    mInterstitialAd = null
                    nextStep()
                }

                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    nextStep()
                }

                // Only the field is cleared here. nextStep waits for dismissal.
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    mInterstitialAd =null
                }
            }
            mInterstitialAd?.show(activity)

        } else {
            nextStep()
        }
    }

    fun removeInterstitial(){
        // Detaching the callback stops a pending dismiss or failure from running nextStep.
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
    }
}
