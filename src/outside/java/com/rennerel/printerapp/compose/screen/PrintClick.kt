/*
 * Handles a Print tap. It logs an analytics event and calls Form_Show.eventAfterAd with Flag.PRINT
 * for every user. There is no premium branch and no ad step.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineScope

internal class PrintClick(
    private val context: Context,
    private var viewModel: UriViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private var formsViewModel: FormsViewModel,
    private var downloadDialog: MutableState<Boolean>,
    private var premium: Boolean,
    private var isPrintTap: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Logged first, so the tap is recorded even if the later event call fails.
        Analytics(context = context, FirebaseSignal = "Form_Select_print_tap")

        // premium is still forwarded, so any premium-dependent handling for printing happens
        // inside eventAfterAd.
        Form_Show.eventAfterAd(
            context = context,
            viewModel = viewModel,
            scope = scope,
            navController = navController,
            formsViewModel = formsViewModel,
            downloadDialog = downloadDialog,
            premium = premium,
            isPrintTap = isPrintTap,
            clickType = Flag.PRINT
        )
    }
}
