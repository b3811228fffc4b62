/*
 * WebView client that reapplies the desktop-mode setting at each page start, turns links ending in
 * .pdf into a download dialog instead of a navigation, and records the last finished WebView. It
 * writes into Compose state shared with the screen: downloadFileDialog and downloadFileUrl drive
 * the dialog, and webViewTemp is later read by PageFinishAction and PremiumPrintAction.
 */
package com.rennerel.printerapp.Screen

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.google.accompanist.web.AccompanistWebViewClient

internal class PdfAwareWebClient(
    private val desktopMode: MutableState<Boolean>,
    private val downloadFileDialog: MutableState<Boolean>,
    private val downloadFileUrl: MutableState<String?>,
    private val webViewTemp: MutableState<WebView?>,
) : AccompanistWebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        setDesktopMode(view, desktopMode.value)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // PDF links open the download dialog instead of loading
        if (request?.url.toString().endsWith(".pdf")) {
            downloadFileDialog.value = true
            downloadFileUrl.value = request?.url.toString()
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Kept so the print actions can pass this view to onPageFinish.
        webViewTemp.value = view
    }
}
