/*
 * Routes app launch: users who have not finished onboarding go to OnBoarding, and everyone else
 * sees a splash layout and then MainActivity. For non-premium users, showAdIfAvailable either
 * shows a cached app-open ad or calls fetchAd, whose load callback stores the ad and calls
 * showAdIfAvailable again. Ad dismissal, show failure, load failure, caught exceptions, the
 * premium delay and an 8-second timeout all call moveToNextActivity. The isMoved flag lets only
 * the first of these calls launch MainActivity. The ad and its load time are static, so an ad
 * loaded by one instance of this screen is still available to a later one.
 */
package com.rennerel.printerapp.Java.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.rennerel.printerapp.Java.OnBoarding.OnBoarding;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.compose.activity.MainActivity;

import java.util.Date;
import java.util.List;

public class Splash_Screen extends AppCompatActivity {

    Context context;
    private SharedPreferences sharedPreferences;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Static cache of the loaded ad; null means nothing is cached, and isAdAvailable reads it.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Epoch milliseconds of the last successful load; while it is still 0 the computed age equals
     * the current epoch time, so the four-hour check fails.
     */
    private static long loadTime = 0;
    /**
     * Becomes true only once the ad is actually on screen; the 8-second timeout reads it to decide
     * whether to move on.
     */
    private static boolean isShowingAd = false;
    /**
     * isMoved guards moveToNextActivity so that the several callbacks and delayed posts that can
     * each try to leave this screen start MainActivity only once.
     */
    private boolean isAdDisplayed = false, isMoved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        sharedPreferences = getSharedPreferences("application", Context.MODE_PRIVATE);


        // A missing key defaults to "not", so a first launch takes the onboarding branch.
        if (sharedPreferences.getString("onboard", "not").equals("done")) {
            setContentView(R.layout.activity_splash_screen);
            // Premium users skip ads entirely and move on after a fixed one-second delay.
            if (!Util.isPremium(this))
                showAdIfAvailable();
            else
                new Handler().postDelayed(() -> moveToNextActivity(), 1000);
        } else {
            Intent intent = new Intent(this, OnBoarding.class);
            // NEW_TASK with CLEAR_TASK replaces the whole task; no splash layout is set on this
            // path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }


    // Shows the ad if one isn't already showing.
    public void showAdIfAvailable() {
        try {
            // Without a fresh cached ad this falls through to fetchAd, whose onAdLoaded calls back
            // into this method to show the new ad.
            if ((!isShowingAd && isAdAvailable())) {

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                // Dismissal is the normal end of a shown ad; the static reference
                                // is already cleared, so the next launch must load a new ad.
                                isShowingAd = false;
                                moveToNextActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(Util.TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                                moveToNextActivity();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                isShowingAd = true;
                            }
                        };

                appOpenAd.setFullScreenContentCallback(
                        fullScreenContentCallback);
                // Once the ad appears, onAdShowedFullScreenContent sets isShowingAd, which makes
                // the timeout below leave the user on the ad.
                appOpenAd.show(this);
            } else {
                fetchAd();
            }
        } catch (Exception e) {
            // If showing or fetching throws, the user still leaves after one second.
            new Handler().postDelayed(() -> moveToNextActivity(), 1000);
        }

        // Fall through to the next screen if no ad is showing after the timeout.
        new Handler().postDelayed(() -> {
            // A timeout is scheduled on every call, including the call made from onAdLoaded. For
            // example, if a load takes 3 s and the ad then shows, the first timeout fires at 8 s,
            // sees isShowingAd true and does nothing.
            if (!isShowingAd) {
                appOpenAd = null;
                moveToNextActivity();
            }
        }, 8000);
    }

    public boolean isAdAvailable() {
        // An ad loaded at time T counts as available only until T + 4 × 3,600,000 = 14,400,000 ms.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void fetchAd() {
        try {
            // Have unused ad, no need to fetch another.
            if (isAdAvailable()) {
                Log.d(Util.TAG, "fetchAd isAdAvailable: return :");
                return;
            }
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            Splash_Screen.appOpenAd = ad;
                            Splash_Screen.loadTime = (new Date()).getTime();
                            // If the screen has already moved on, the ad stays in the static field
                            // but is not shown here.
                            if (isMoved)
                                return;

                            showAdIfAvailable();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            Log.d(Util.TAG, "fetchAd: loadAdError :" + loadAdError.getMessage());
                            // A failed load moves on after one second instead of waiting for the
                            // 8-second timeout.
                            new Handler().postDelayed(() -> moveToNextActivity(), 1000);
                        }
                    };
            // MobileAds.setRequestConfiguration is global, so these device ids are marked as test
            // devices for later ad requests as well.
            List<String> deviceList = Util.getDeviceList();

            // Set the configuration parameters
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(deviceList)
                            .build();
            MobileAds.setRequestConfiguration(configuration);
            // Loads a portrait app-open ad asynchronously; the result arrives in loadCallback.
            AppOpenAd.load(
                    this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            Log.d(Util.TAG, "fetchAd: Exception :" + e.getMessage());

        }
    }

    private void moveToNextActivity() {
        if (!isMoved) {
            isMoved = true;
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK combined with NEW_TASK makes MainActivity the root of a fresh task,
            // removing this splash screen from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }

    }


}
