/*
 * Handles a tap on the yearly purchase button. It disables the button for one second, logs a tap
 * event named after the screen's source, then starts the yearly purchase through the current
 * PurchaseHelper. Being a () -> Unit, an instance can be passed straight in as a click callback.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.compose.screen.PremiumScreen.PurchaseHelper
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseButtonClick(
    private val scope: CoroutineScope,
    private val viewModel: UriViewModel,
    private val context: Activity,
    private val isButtonEnable: MutableState<Boolean>,
    private val purchaseHelper: MutableState<PurchaseHelper>
): () -> Unit {
    override fun invoke() {
        // Disable the button for one second after a tap
        isButtonEnable.value = false
        // The launch returns at once, so logging and the purchase run while the button is still
        // disabled.
        scope.launch {
            delay(1000)
            isButtonEnable.value = true
        }
        // A source not matched below logs no event but still reaches the purchase.
        if(viewModel.premiumScreenSource == PremiumScreenSource.AppOpen){
            Analytics(context, "Pro_AppOpen_Yearly_tap")
        } else if(viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding){
            Analytics(context, "Pro_AfterOnBoarding_Yearly_tap")
        } else if( viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
            Analytics(context, "Pro_SignatureTap_Yearly_tap")
        } else if(viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
            Analytics(context, "Pro_PrintTap_Yearly_tap")
        } else if(viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
            Analytics(context, "Pro_HomeScreenPremiumButtonTap_Yearly_tap")
        }
        // Reads .value at tap time, so a helper swapped into the state is the one used.
        purchaseHelper.value.makePurchaseYear(context)
    }
}
