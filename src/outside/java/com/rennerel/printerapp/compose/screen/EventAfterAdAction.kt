/*
 * Captures everything eventAfterAd needs at construction and forwards it unchanged when invoked.
 * Because it is a Function0<Unit>, it can be passed to loadInterstitial as adClosedAction or to
 * showInterstitial as nextStep.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope

/** Runs the pending action for [flag] once the interstitial ad step is over. */
private class EventAfterAdAction(
    private val flag: Flag,
    private val context: Context,
    private val viewModel: UriViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel,
    private val downloadDialog: MutableState<Boolean>,
    private val premium: Boolean,
    private val isPrintTap: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Each invocation calls eventAfterAd again with the same captured values, including the same
     * MutableState objects.
     */
    override fun invoke(): Unit {
        eventAfterAd(
            context = context,
            viewModel = viewModel,
            scope = scope,
            navController = navController,
            formsViewModel = formsViewModel,
            downloadDialog = downloadDialog,
            premium = premium,
            isPrintTap = isPrintTap,
            flag = flag,
        )
        // Returning Unit explicitly has the same effect as letting the function end.
        return Unit
    }
}
