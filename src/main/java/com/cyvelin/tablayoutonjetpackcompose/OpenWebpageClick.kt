/*
 * A click handler that passes an event name to Analytics, then navigates to the webpage route only
 * when Util.isConnected says yes; otherwise Util's not-connected handling runs and navigation is
 * skipped.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context

import androidx.navigation.NavHostController

import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.Analytics

class OpenWebpageClick(
    private val context: Context,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Home_webpage_tap")
        if (Util.isConnected(context)) {
            navController.navigate(Screen.Webpage.route)
        } else {
            Util.notConnectedToInternet(context)
        }
    }
}
