/*
 * Sets up the app's Compose entry screen. It keeps the splash screen only until the first frame,
 * draws edge to edge with fixed system bar colors, and hosts the root navigation graph. After the
 * first composition, it signs in to Firebase anonymously when no user is signed in. It then passes
 * the new uid to Qonversion as both the custom user id and the identity, and requests Qonversion
 * user info.
 */
package com.rennerel.printerapp.compose.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.firebase.auth.FirebaseAuth
import com.rennerel.printerapp.compose.navigation.navGraph.RootNavGraph
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.ui.theme.ScreenBackColor
import com.rennerel.printerapp.ui.theme.White
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dismiss the splash screen as soon as the first frame is ready
        installSplashScreen().setKeepOnScreenCondition {
            false
        }
        super.onCreate(savedInstanceState)
        // Turning off decor fitting lets content draw behind the status and navigation bars, so
        // the bar colors below show over the app.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // Access the system UI controller at the root level
            val systemUiController = rememberSystemUiController()

            // Set status bar and navigation bar colors
            SideEffect {
                // SideEffect runs after every successful composition, so these colors are applied
                // again on each recomposition.
                systemUiController.setStatusBarColor(White)
                systemUiController.setNavigationBarColor(ScreenBackColor)
            }

            // Main app content
            RootNavGraph(rememberNavController())

            // Both keys stay the same across recompositions, so this block starts once on first
            // composition and is not restarted.
            LaunchedEffect(Unit,Dispatchers.IO) {
                create_anonymous_login()
            }
        }
    }
    fun create_anonymous_login() {
        try {
            val currentUser = FirebaseAuth.getInstance().currentUser
            // A returning user keeps their earlier uid and skips sign-in and identify here.
            if (currentUser == null) {
                FirebaseAuth.getInstance().signInAnonymously()
                    .addOnSuccessListener { authResult ->
                        authResult.user?.let {
                            // This step and identify run only when the auth result carries a user,
                            // and both use the same uid.
                            Qonversion.shared.setUserProperty(
                                QUserPropertyKey.CustomUserId, it.uid
                            )
                        }
                        authResult.user?.let { Qonversion.shared.identify(it.uid) }
                    }
                    .addOnFailureListener {
                        Log.d(Util.TAG, "onFailure Exception : " + it.message)
                    }
            }
        } catch (exception: Exception) {
            Log.d(Util.TAG, "catch Exception : " + exception.message)
        }

        try {
            // This request starts right after sign-in is begun and does not wait for it to finish,
            // and neither callback acts on its result.
            Qonversion.shared.userInfo(object : QonversionUserCallback {
                override fun onError(error: QonversionError) {
                }
                override fun onSuccess(user: QUser) {
                }
            })
        } catch (exception: Exception) {

        }
    }
}
