/*
 * Handles a terms of use tap: it builds an Analytics event named for the screen's entry source,
 * then navigates to the terms of use route, in that order on every call.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class TermsOfUseClick(
    private val viewModel: UriViewModel,
    private val context: Activity,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        when {
            // Event names end in _TOS, so SignatureTap gives Pro_SignatureTap_TOS. Because there
            // is no else branch, an unlisted source builds no event, but navigation still happens.
            viewModel.premiumScreenSource == PremiumScreenSource.AppOpen -> Analytics(context, "Pro_AppOpen_TOS")
            viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding -> Analytics(context, "Pro_AfterOnBoarding_TOS")
            viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap -> Analytics(context, "Pro_SignatureTap_TOS")
            viewModel.premiumScreenSource == PremiumScreenSource.PrintTap -> Analytics(context, "Pro_PrintTap_TOS")
            viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap -> Analytics(context, "Pro_HomeScreenPremiumButtonTap_TOS")
        }
        navController.navigate(Screen.TermsOfUse.route)
    }
}
