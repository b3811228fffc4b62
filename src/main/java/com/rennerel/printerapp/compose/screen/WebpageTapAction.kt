/*
 * Click handler that records an analytics event, then navigates to Screen.Webpage.route when
 * Util.isConnected returns true; without a connection it calls Util.notConnectedToInternet and
 * does not navigate.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.Analytics

// onclick action for the webpage tap in home screen
class WebpageTapAction(
    private val context: Context,
    private val navController: NavHostController
):()->Unit{
    override fun invoke() {
        Analytics(context, "Home_webpage_tap")
        if (Util.isConnected(context)) {
            navController.navigate(Screen.Webpage.route)
        } else {
            Util.notConnectedToInternet(context)
        }
    }
}
