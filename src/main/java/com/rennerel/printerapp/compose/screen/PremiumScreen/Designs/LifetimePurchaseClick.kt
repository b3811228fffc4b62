/*
 * Handles a lifetime purchase tap as a () -> Unit object that can be used as a click lambda. Each
 * call turns the shared enable flag off, schedules it back on, builds an Analytics event named for
 * the screen's entry source, then asks the current PurchaseHelper for the lifetime purchase.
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

internal class LifetimePurchaseClick(
    private val scope: CoroutineScope,
    private val viewModel: UriViewModel,
    private val context: Activity,
    private val isButtonEnable: MutableState<Boolean>,
    private val purchaseHelper: MutableState<PurchaseHelper>
) : () -> Unit {
    override fun invoke() {
        isButtonEnable.value = false
        // Re-enable the button after one second
        scope.launch {
            // The launch returns at once, and this reset runs 1000 ms later, after invoke has
            // returned, unless the scope is cancelled first.
            delay(1000)
            isButtonEnable.value = true
        }
        when {
            // The first matching source wins, and because there is no else branch, an unlisted
            // source builds no event while the purchase still runs.
            viewModel.premiumScreenSource == PremiumScreenSource.AppOpen -> Analytics(context, "Pro_AppOpen_Lifetime_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding -> Analytics(context, "Pro_AfterOnBoarding_Lifetime_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap -> Analytics(context, "Pro_SignatureTap_Lifetime_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.PrintTap -> Analytics(context, "Pro_PrintTap_Lifetime_tap")
            viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap -> Analytics(context, "Pro_HomeScreenPremiumButtonTap_Lifetime_tap")
        }
        purchaseHelper.value.makePurchaseLifetime(context)
    }
}
