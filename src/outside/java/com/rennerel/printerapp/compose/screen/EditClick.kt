/*
 * Handles an Edit tap. It logs an analytics event, then calls into Form_Show with clickType
 * Flag.EDIT. Premium users go to eventAfterAd. Everyone else goes to loadAd, which also receives
 * the loader flag, the activity and the lazily created interstitial ad.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState fields are shared with the screen that built this handler, so writes made
 * downstream affect that screen's state.
 */
internal class EditClick(
    private val context: Context,
    private var premium: Boolean,
    private var viewModel: UriViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private var formsViewModel: FormsViewModel,
    private var downloadDialog: MutableState<Boolean>,
    private var isPrintTap: MutableState<Boolean>,
    private var showLoader: MutableState<Boolean>,
    private var activity: Activity,
    private val interstitialAdClass: Lazy<InterstitialAdClass>,
) : () -> Unit {
    override fun invoke() {
        // The event is logged before the premium check, so every Edit tap is counted whether or
        // not an ad follows.
        Analytics(context = context, FirebaseSignal = "Form_Select_edit_tap")

        // Premium users go straight on; others see an interstitial ad first.
        if (premium) {
            // Only navigation, view-model and dialog state are passed here. showLoader, activity
            // and interstitialAdClass are not needed on the path without an ad.
            Form_Show.eventAfterAd(
                context = context,
                viewModel = viewModel,
                scope = scope,
                navController = navController,
                formsViewModel = formsViewModel,
                downloadDialog = downloadDialog,
                premium = premium,
                isPrintTap = isPrintTap,
                clickType = Flag.EDIT
            )
        } else {
            // loadAd receives every argument eventAfterAd takes, plus the loader flag, the
            // activity and the lazy ad object.
            Form_Show.loadAd(
                context = context,
                showLoader = showLoader,
                activity = activity,
                interstitialAdClass = interstitialAdClass,
                viewModel = viewModel,
                scope = scope,
                navController = navController,
                formsViewModel = formsViewModel,
                downloadDialog = downloadDialog,
                premium = premium,
                isPrintTap = isPrintTap,
                clickType = Flag.EDIT
            )
        }
    }
}
