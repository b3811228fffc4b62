/*
 * Handles a tap on the yearly purchase option: it locks the button for one second, reports a tap
 * event keyed by the screen's source, and starts the yearly purchase through the current
 * PurchaseHelper.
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

class PremiumYearlyPurchaseClick(private val scope: CoroutineScope, private val viewModel: UriViewModel, private val context: Activity, private val isButtonEnable: MutableState<Boolean>, private val purchaseHelper: MutableState<PurchaseHelper>) : () -> Unit {
    override fun invoke() {
        isButtonEnable.value = false
        //Its for prevent Double touch
        scope.launch {
            delay(1000)
            isButtonEnable.value = true
        }
        // Event names follow Pro_<source>_Yearly_tap, so AppOpen gives Pro_AppOpen_Yearly_tap; an
        // unmatched source sends nothing.
        if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
            Analytics(context,"Pro_${"AppOpen"}_Yearly_tap")
        } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
            Analytics(context,"Pro_${"AfterOnBoarding"}_Yearly_tap")
        } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
            Analytics(context,"Pro_${"SignatureTap"}_Yearly_tap")
        } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
            Analytics(context,"Pro_${"PrintTap"}_Yearly_tap")
        } else if(viewModel.premiumScreenSource==PremiumScreenSource.HomeScreenPremiumButtonTap) {
            Analytics(context,"Pro_${"HomeScreenPremiumButtonTap"}_Yearly_tap")

        }
        // purchaseHelper.value is read at tap time, so a helper placed in the state later is used
        // by the next tap.
        purchaseHelper.value.makePurchaseYear(context)
    }
}
