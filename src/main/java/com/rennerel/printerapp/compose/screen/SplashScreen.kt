/*
 * Shows a logo and spinner while asking the user messaging platform for consent status, then
 * leaves the splash once ads may be requested. The consent callbacks set a remembered flag, and
 * that flag gates a keyed effect that waits one second and then picks a route. New users go to
 * onboarding. Share intents and premium users go straight to the dashboard. Everyone else goes to
 * the dashboard only after the app-open ad fetch calls back.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splash screen: gathers ad consent, then after a short delay routes new users to onboarding
 * and everyone else to the dashboard, showing an app-open ad first for non-premium users
 * unless the app was opened through a share intent.
 */
@Composable
fun SplashScreen(
    designTag: Int,
    navController: NavHostController,
    dataStoreViewModel: DataStoreViewModel,
    systemUiController: SystemUiController = rememberSystemUiController()
) {
    // Launches on the composition scope so that plain callbacks, such as the ad fetch's, can call
    // it; popping the splash route inclusively means Back from the dashboard does not return here.
    fun moveToNextScreen(scope: CoroutineScope, navController: NavHostController) {
        scope.launch {
            navController.navigate(Screen.Dashboard.route) {
                popUpTo(Screen.SplashScreen.route) {
                    inclusive = true
                }
            }
        }
    }

    SideEffect {
        systemUiController.setSystemBarsColor(Color.White)
    }
    val scope = rememberCoroutineScope()
    // The cast throws if the composable is hosted in a non-Activity context; the Activity is
    // needed for the consent form and for reading the launch intent.
    val context = LocalContext.current as Activity

    // Read during composition, so a change recomposes this screen and restarts the effect keyed on
    // these values.
    val isNewUser = dataStoreViewModel.isNewUser.value
    val isPremium = dataStoreViewModel.isPremium.value

    // Navigation stays blocked until one of the consent callbacks sets this to true.
    val isAdInitialized = remember { mutableStateOf(false) }

    // Keyed on Unit, so the consent request runs once while this composable stays in composition.
    LaunchedEffect(Unit) {
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        val onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener =
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                // The form appears only when consent is required; whether or not it reports an
                // error, the flag still depends on canRequestAds.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(context) { loadAndShowError ->
                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        Log.e("ConsentErrorTag", String.format("%s: %s", loadAndShowError.errorCode, loadAndShowError.message))
                    }
                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        isAdInitialized.value = true
                    }
                }
            }
        // The failure listener also checks canRequestAds, since consent gathered earlier can still
        // allow ads.
        consentInformation.requestConsentInfoUpdate(
            context,
            params,
            onSuccess,
            { requestConsentError -> // Consent gathering failed.
                if (consentInformation.canRequestAds()) {
                    isAdInitialized.value = true
                }
            }
        )
    }

    // Built lazily, so no ad object is created unless the non-premium path reaches fetchAd.
    val appAd by lazy { OpenAppAd() }

    if (isAdInitialized.value) {
        // If isNewUser or isPremium changes during the delay, this effect is cancelled and
        // restarted with a fresh one-second wait.
        LaunchedEffect(key1 = isNewUser, key2 = isPremium) {
            delay(1000)
            if (isNewUser) {
                // Unlike the dashboard routes, this navigation keeps the splash entry on the back
                // stack.
                navController.navigate(Screen.OnBoarding.route)
            }else{
                // SEND and SEND_MULTIPLE launches skip the ad whatever the premium state.
                if (context.intent.action != Intent.ACTION_SEND && context.intent.action != Intent.ACTION_SEND_MULTIPLE){
                    if (isPremium){
                        moveToNextScreen(scope, navController)
                    }else{
                        // The dashboard is reached only when fetchAd invokes this callback.
                        appAd.fetchAd(context) {
                            moveToNextScreen(scope, navController)
                        }
                    }
                }else{
                    moveToNextScreen(scope, navController)
                }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // A designTag of 0 tints the logo with themeColor; any other value keeps the drawable's
        // own colors.
        Icon(
            painter = painterResource(R.drawable.eprint_logo_splash_v2),
            contentDescription = "",
            modifier = Modifier
                .size(288.dp)
                .align(Alignment.Center),
            tint = if (designTag == 0) themeColor else Color.Unspecified
        )

        // Spans the bottom 45% of the screen height, so the centered spinner sits below the logo.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.45f)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = if (designTag == 0) themeColor else mThemeColor
            )
        }
    }
}
