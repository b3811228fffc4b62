/*
 * Loads one interstitial ad and shows it as soon as it arrives, then runs a caller-supplied
 * continuation. Both load outcomes dismiss the caller's loader first. A failed load calls nextStep
 * directly. A successful load stores the ad in mInterstitialAd and hands off to showInterstitial,
 * which attaches a FullScreenContentCallback that clears the field and resumes the flow.
 * removeInterstitial lets the owner drop a pending ad early.
 */
package com.rennerel.printerapp.KotlinClass

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdClass_ {

    /**
     * Non-null only from onAdLoaded until the ad shows, fails to show or is removed.
     */
    var mInterstitialAd : InterstitialAd? = null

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
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    loaderDismiss()
                    nextStep()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    loaderDismiss()
                    // nextStep is deferred into showInterstitial, so it runs after dismissal or a
                    // show failure rather than now.
                    showInterstitial(activity) {
                        nextStep()
                    }
                }
            }
        )
    }

    fun showInterstitial(
        activity:Activity,
        nextStep: () -> Unit
    ){
        // With no ad stored, nextStep runs immediately instead of waiting on a callback.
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

                // The field is cleared while the ad is still on screen, so after this
                // removeInterstitial holds no reference to detach.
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
        // Detaching first keeps a later dismiss or failure event from calling nextStep.
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
    }

}
