/*
 * Loads an AdMob interstitial, shows it as soon as it arrives, and then hands control to a
 * caller-supplied continuation. loadInterstitial dismisses the loader whether loading succeeds or
 * fails, and on success calls showInterstitial, which installs a full-screen callback before
 * showing. The mInterstitialAd field is shared by the load callback, the show callbacks and the
 * getter and setter. It is cleared once the ad fails to show, shows or is dismissed, so a loaded
 * ad is shown at most once. Paid-event revenue is forwarded to Singular.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData

class InterstitialAdClass {

    private var mInterstitialAd: InterstitialAd? =null


    fun getMInterstitialAd(): InterstitialAd? {
        return mInterstitialAd
    }

    fun setMInterstitialAd(mInterstitialAd: InterstitialAd?) {
        this.mInterstitialAd = mInterstitialAd
    }


    /**
     * nextStep runs after the ad is dismissed or fails to show, or right away when loading fails.
     */
    fun loadInterstitial(activity: Activity, loaderDismiss: () -> Unit, nextStep: () -> Unit) {
        val adUnitId = "ca-app-pub-0000000000000000/0000000000"
        InterstitialAd.load(
            activity, adUnitId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    loaderDismiss()
                    showInterstitial(activity) {
                        nextStep()
                    }
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!
                            .setOnPaidEventListener { adValue ->
                                // Report the ad revenue to Singular; the field is cleared once the ad shows
                                val data = SingularAdData(
                                    "AdMob", adValue.getCurrencyCode(),
                                    adValue.getValueMicros() / 1000000.0
                                )
                                // The amount was converted from micros by dividing by 1,000,000,
                                // so 2,500,000 micros is reported as 2.5.
                                val adData = data.withAdUnitId(interstitialAd.getAdUnitId())
                                adData.withNetworkName(interstitialAd.getResponseInfo().getMediationAdapterClassName());
                                Singular.adRevenue(data);
                            }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    // A failed load still dismisses the loader and continues, so the flow is not
                    // held up waiting for an ad.
                    loaderDismiss()
                    nextStep()
                }
            }
        )
    }

    fun showInterstitial(activity: Activity, nextStep: () -> Unit) {
        if (mInterstitialAd != null) {
            // The callback is set before show() so that dismissal or a show failure can resume the
            // flow.
            mInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        mInterstitialAd = null
                        nextStep()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialAd = null
                        nextStep()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Clears the ad without continuing, so nextStep waits for the dismissal
                        // callback.
                        mInterstitialAd = null
                    }
                }
            mInterstitialAd?.show(activity)
        } else {
            // With no loaded ad, the flow continues immediately.
            nextStep()
        }
    }


}
