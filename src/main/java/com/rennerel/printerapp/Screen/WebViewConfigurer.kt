/*
 * Setup hook for a WebView that turns on JavaScript, enables whole-document drawing, and opens the
 * download dialog when the view's original URL ends in .pdf.
 */
package com.rennerel.printerapp.Screen

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewConfigurer(
    private val downloadFileDialog: MutableState<Boolean>,
    private val downloadFileUrl: MutableState<String?>,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        // A static, process-wide switch that lets the WebView draw content outside the visible
        // area.
        WebView.enableSlowWholeDocumentDraw()
        // A null originalUrl becomes "null" and does not match.
        if (webView.originalUrl.toString().endsWith(".pdf")) {
            downloadFileDialog.value = true
            downloadFileUrl.value = webView.originalUrl.toString()
        }
    }
}
