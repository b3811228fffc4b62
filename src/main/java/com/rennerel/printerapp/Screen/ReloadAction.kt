/*
 * Callback that switches desktop mode on or off and reloads the page so the new mode applies.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import com.google.accompanist.web.WebViewNavigator

internal class ReloadAction(
    private val webNavigator: WebViewNavigator,
    private val desktopMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The toggle comes before the reload because PdfAwareWebClient reads desktopMode again in
        // onPageStarted.
        desktopMode.value = !desktopMode.value
        webNavigator.reload()
    }
}
