/*
 * Runs when the premium screen's close button is pressed: it reports a close event keyed by
 * viewModel.premiumScreenSource, then goes back one screen.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel

class PremiumCloseAction(private val viewModel: UriViewModel, private val context: Activity, private val navController : NavHostController) : () -> Unit {
    override fun invoke() {
        //IfUserPressCloseButton
        if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
            Analytics(context,"Pro_${"AppOpen"}_close")
        } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
            Analytics(context,"Pro_${"AfterOnBoarding"}_close")
        } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
            Analytics(context,"Pro_${"SignatureTap"}_close")
        } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
            Analytics(context,"Pro_${"PrintTap"}_close")
        } else if(viewModel.premiumScreenSource==PremiumScreenSource.HomeScreenPremiumButtonTap) {
            Analytics(context,"Pro_${"HomeScreenPremiumButtonTap"}_close")

        }
        // Popping only when an entry lies beneath keeps the back stack from being popped past its
        // first screen; with none, this screen stays open.
        if(navController.previousBackStackEntry!=null){
            navController.popBackStack()
        }
    }
}
