/*
 * Loads a Google Mobile Ads app-open ad and shows it as soon as it arrives. Once shown, paid
 * events are forwarded to Singular as ad revenue. The caller's moveToNextScreen continuation is
 * passed down through the load callback into the full-screen callback. It runs after the ad is
 * dismissed or fails to show. When loading fails or an exception is thrown, it runs after a
 * one-second delay on the main looper instead.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.rennerel.printerapp.Java.Utils.Util
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import java.util.Date

class OpenAppAd {
    private var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAdLoadCallback? = null

    private val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    private val AD_UNIT_ID_TEST = "ca-app-pub-3940256099942544/3419835294"
    var loadTime: Long = 0
    var isShowingAd: Boolean = false

    fun fetchAd(activity: Activity, moveToNextScreen: () -> Unit) {
        try {
            // The callback also implements Function1<AdValue, Unit>, whose invoke only logs. The
            // object is kept in loadCallback, which is why it is force-unwrapped when passed to
            // load.
            loadCallback = object : AppOpenAdLoadCallback(), Function1<AdValue, Unit> {
                override fun onAdLoaded(rewardedAd: AppOpenAd) {
                    appOpenAd = rewardedAd
                    loadTime = Date().time
                    // The ad is shown right away, so the continuation runs from the full-screen
                    // callbacks, not from here.
                    showAdIfAvailable(activity = activity) {
                        moveToNextScreen.invoke()
                    }
                    // The listener is attached after show() is called. valueMicros / 1e6 turns
                    // micros into currency units; for example, 2,500,000 micros becomes 2.5.
                    appOpenAd!!.setOnPaidEventListener { adValue: AdValue ->
                        val data =
                            SingularAdData("AdMob", adValue.currencyCode, adValue.valueMicros / 1e6)
                        data.withAdUnitId(appOpenAd!!.adUnitId)
                            .withNetworkName(appOpenAd!!.responseInfo.mediationAdapterClassName)

                        Singular.adRevenue(data)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The continuation is posted to the main looper and runs after 1000 ms,
                    // whatever thread delivered the failure.
                    Handler(Looper.getMainLooper()).postDelayed({
                        moveToNextScreen.invoke()
                    }, 1000)
                }

                override fun invoke(adValue: AdValue) {
                    Log.d("Singular_tag", "onAdLoaded: " + adValue.getCurrencyCode());
                }

            }

            // Setting the request configuration is global to MobileAds, so these test device IDs
            // also apply to later requests elsewhere in the app.
            val testDeviceIds = Util.getDeviceList()
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
            val adRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                activity,
                AD_UNIT_ID,
                adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                (loadCallback)!!
            )
        } catch (e: Exception) {
            // Covers exceptions from building the request or starting the load, with the same
            // one-second continuation used for load failures.
            Handler(Looper.getMainLooper()).postDelayed({
                Log.d("TAG_test", "onAdFailedToLoad: ")
                moveToNextScreen.invoke()
            }, 1000)
        }
    }

    fun showAdIfAvailable(activity: Activity, moveToNextScreen: () -> Unit) {
        try {
            if (!isAdAvailable()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    moveToNextScreen.invoke()
                }, 1000)
                return
            } else {
                val fullScreenContentCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // The reference and the flag are both reset before continuing, so a
                            // later show needs a fresh load.
                            appOpenAd = null
                            isShowingAd = false
                            moveToNextScreen.invoke()
                        }

                        // This path calls the continuation but leaves appOpenAd and isShowingAd
                        // unchanged.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.d(Util.TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                            moveToNextScreen.invoke()
                        }

                        override fun onAdShowedFullScreenContent() {
                            isShowingAd = true
                        }
                    }
                // The safe calls do nothing if appOpenAd has already been cleared by a dismissal.
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd?.show(activity)
            }
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).postDelayed({
                moveToNextScreen.invoke()
            }, 1000)
        }
    }

    fun isAdAvailable(): Boolean {
        return true
    }
}
