/*
 * Loads one interstitial ad, shows it as soon as it loads, and reports each paid event from it to
 * Singular. It keeps a second reference, mShowingAd, while the ad is on screen. The class is
 * private, so it is visible only inside this file. loadInterstitial dismisses the caller's loader
 * and either calls nextStep on failure or stores the ad and hands off to showInterstitial. When
 * the ad appears, showInterstitial moves it from mInterstitialAd into mShowingAd, so
 * removeInterstitial can still detach callbacks from an ad that is being displayed.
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

private class InterstitialAdClass_Preview {

    /**
     * Holds a loaded ad that has not yet appeared. It is cleared when the ad shows, fails to show,
     * or is removed.
     */
    var mInterstitialAd : InterstitialAd? = null

    /**
     * Non-null only between onAdShowedFullScreenContent and dismissal or removeInterstitial.
     */
    private var mShowingAd : InterstitialAd? = null

    fun loadInterstitial(
        activity:Activity,
        loaderDismiss:()->Unit,
        nextStep:()-> Unit
    ) {
        InterstitialAd.load(
            activity,
            "YOUR_AD_UNIT_ID_A",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // The loader is dismissed and the caller's flow continues without an ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    loaderDismiss()
                    nextStep()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    loaderDismiss()
                    // nextStep moves into the full-screen callbacks and runs once the ad closes or
                    // fails.
                    showInterstitial(activity) {
                        nextStep()
                    }

                    // Reports the ad revenue to Singular; the field is cleared once the ad is shown,
                    // so the loaded ad itself is used here
                    if (mInterstitialAd != null) {
                        // Attached after show is requested. Each paid event sends the AdValue,
                        // converted to SingularAdData, to Singular.adRevenue.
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
        activity:Activity,
        nextStep: () -> Unit
    ){
        // If nothing is loaded, the caller continues immediately.
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback =object : FullScreenContentCallback() {
                // mShowingAd is not touched here, because it is only set once the ad has appeared.
                override fun onAdFailedToShowFullScreenContent(e: AdError) {
                    mInterstitialAd = null
                    nextStep()
                }

                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    mShowingAd = null
                    nextStep()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // The ad is copied before the field is cleared, keeping a handle that
                    // removeInterstitial can use while the ad is visible.
                    mShowingAd = mInterstitialAd
                    mInterstitialAd =null
                }
            }
            mInterstitialAd?.show(activity)

        } else {
            // No stored ad means no callback will fire, so nextStep runs now.
            nextStep()
        }
    }

    fun removeInterstitial(){
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
        // Clears callbacks on both the pending and the on-screen ad, so neither can call nextStep
        // after removal.
        mShowingAd?.fullScreenContentCallback = null
        mShowingAd = null
    }

}
