/*
 * Handles a monthly purchase tap as a () -> Unit object that can be used as a click lambda. It
 * keeps the same order as the lifetime handler: it disables the shared flag, schedules the flag's
 * re-enable, builds a source-specific Analytics event, then starts the monthly purchase.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.PremiumScreen.PurchaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MonthlyPurchaseClick(
    private val scope: CoroutineScope,
    private val viewModel: UriViewModel,
    private val context: Activity,
    private val isButtonEnable: MutableState<Boolean>,
    private val purchaseHelper: MutableState<PurchaseHelper>,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the purchase call, so it already reads false while the purchase
        // starts.
        isButtonEnable.value = false
        // Re-enable the button after one second
        scope.launch {
            delay(1000)
            isButtonEnable.value = true
        }
        when {
            // Event names are Pro_, then the source, then _Monthly_tap, so PrintTap gives
            // Pro_PrintTap_Monthly_tap.
            viewModel.premiumScreenSource == PremiumScreenSource.AppOpen -> Analytics(context, "Pro_AppOpen_Monthly_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding -> Analytics(context, "Pro_AfterOnBoarding_Monthly_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap -> Analytics(context, "Pro_SignatureTap_Monthly_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.PrintTap -> Analytics(context, "Pro_PrintTap_Monthly_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap -> Analytics(
                context,
                "Pro_HomeScreenPremiumButtonTap_Monthly_tap"
            )
        }
        // Reads purchaseHelper.value at tap time, so the helper held in the state when tapped is
        // used, not the one present at construction.
        purchaseHelper.value.makePurchaseMonth(context)
    }
}
