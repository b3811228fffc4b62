/*
 * Chrome client that copies the WebView's load progress into Compose state as a fraction.
 */
package com.rennerel.printerapp.Screen

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.google.accompanist.web.AccompanistWebChromeClient

internal class ProgressChromeClient(private val searchProgressPercentage: MutableState<Float>) :
    AccompanistWebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // WebView reports progress from 0 to 100, so dividing by 100f gives the range 0 to 1; for
        // example, 45 becomes 0.45.
        searchProgressPercentage.value = (newProgress / 100f)
    }
}
