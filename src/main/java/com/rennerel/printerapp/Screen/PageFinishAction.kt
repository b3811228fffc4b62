/*
 * Callback that runs onPageFinish on the last WebView that finished loading, with the shared
 * loader flag raised before the call and lowered after it.
 */
package com.rennerel.printerapp.Screen

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class PageFinishAction(
    private val showLoader: MutableState<Boolean>,
    private val webViewTemp: MutableState<WebView?>,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
) : () -> Unit {
    override fun invoke() {
        showLoader.value = true
        // webViewTemp is filled by PdfAwareWebClient.onPageFinished, so while it is null only the
        // flag toggles.
        webViewTemp.value?.let {
            onPageFinish(navController, viewModel, it)
        }
        showLoader.value = false
    }
}
