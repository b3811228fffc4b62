/*
 * Click handler that records the terms-of-use analytics event, then navigates to the terms of use
 * route with the given NavHostController.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.Analytics

internal class TermsOfUseAction(
    private val context: Context,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_TOU")
        navController.navigate(Screen.TermsOfUse.route)
    }
}
