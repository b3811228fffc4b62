/*
 * Shows one of two HTML pages bundled in the app's assets in a full-screen web view under a back
 * bar. PrivacyPolicy and TermsOfUse differ only in the asset URL they pass to AssetPage, which
 * builds the layout. Tapping the back icon calls NavBack with the given controller.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.NavBack
import com.rennerel.printerapp.Utils.clickNoAnim

// The privacy policy and the terms of use: the pages the app ships in its assets, as Activity.Privacy_Policy shows them.
@Composable
fun PrivacyPolicy(designTag: Int, navController: NavHostController) =
    AssetPage("file:///android_asset/Privacy_Printerandroid.html", navController)

@Composable
fun TermsOfUse(designTag: Int, navController: NavHostController) =
    AssetPage("file:///android_asset/TermsofUse_PrinterAndroid.html", navController)

@Composable
private fun AssetPage(url: String, navController: NavHostController) {
    // systemBarsPadding keeps the bar and the page clear of the status and navigation bars, and
    // the white background fills those padded edges.
    Column(modifier = Modifier.fillMaxSize().background(Color.White).systemBarsPadding()) {
        // The bar has a fixed 56dp height, and its horizontal padding keeps the icon 16dp from the
        // screen edge.
        Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
            // The tap is handled by clickNoAnim on the 25dp icon itself, so only that area
            // triggers NavBack.
            Icon(
                painter = painterResource(id = R.drawable.back_ic),
                contentDescription = "",
                modifier = Modifier.size(25.dp).align(Alignment.CenterStart).clickNoAnim { NavBack(navController) },
                tint = Color.Black
            )
        }
        // The web view comes after the bar in the Column, so fillMaxSize gives it only the height
        // left below the 56dp bar.
        WebView(state = rememberWebViewState(url), modifier = Modifier.fillMaxSize())
    }
}
