/*
 * Handles a restore purchase tap: it builds an Analytics event named for the screen's entry
 * source, then has the current PurchaseHelper run reloadPurchase with the activity. No enable flag
 * is touched, so nothing here blocks a repeated tap.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.PremiumScreen.PurchaseHelper

internal class RestorePurchaseClick(
    private val viewModel: UriViewModel,
    private val context: Activity,
    private val purchaseHelper: MutableState<PurchaseHelper>
) : () -> Unit {
    override fun invoke() {
        when {
            // For example, AppOpen gives Pro_AppOpen_Restore, and a source not listed builds no
            // event.
            viewModel.premiumScreenSource == PremiumScreenSource.AppOpen -> Analytics(context, "Pro_AppOpen_Restore")
            viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding -> Analytics(context, "Pro_AfterOnBoarding_Restore")
            viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap -> Analytics(context, "Pro_SignatureTap_Restore")
            viewModel.premiumScreenSource == PremiumScreenSource.PrintTap -> Analytics(context, "Pro_PrintTap_Restore")
            viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap -> Analytics(context, "Pro_HomeScreenPremiumButtonTap_Restore")
        }
        // Reads the helper from the state at tap time, so a helper swapped in after construction
        // is the one used.
        purchaseHelper.value.reloadPurchase(context)
    }
}
