/*
 * Handles a privacy policy tap: it builds an Analytics event named for the screen's entry source,
 * then navigates to the privacy policy route. Unlike the purchase handlers, it touches no enable
 * flag, so nothing here holds back repeated taps.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class PrivacyPolicyClick(
    private val viewModel: UriViewModel,
    private val context: Activity,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        when {
            // Only the five listed sources build an event, and any other source goes straight to
            // navigation.
            viewModel.premiumScreenSource == PremiumScreenSource.AppOpen -> Analytics(context, "Pro_AppOpen_PP")
            viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding -> Analytics(context, "Pro_AfterOnBoarding_PP")
            viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap -> Analytics(context, "Pro_SignatureTap_PP")
            viewModel.premiumScreenSource == PremiumScreenSource.PrintTap -> Analytics(context, "Pro_PrintTap_PP")
            viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap -> Analytics(context, "Pro_HomeScreenPremiumButtonTap_PP")
        }
        navController.navigate(Screen.PrivacyPolicy.route)
    }
}
