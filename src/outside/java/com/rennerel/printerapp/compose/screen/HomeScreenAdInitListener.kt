/*
 * Adapter from the Mobile Ads SDK's initialization callback to the onAdsInitialized function. It
 * holds the home screen's Compose states, navigation controller, view model, coroutine scope and a
 * shared Uri reference, all given at construction. It forwards every one of them unchanged,
 * together with the status the SDK reports. Because pdfUriRef is a Ref.ObjectRef, onAdsInitialized
 * sees any Uri written into it after this listener was created.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.rennerel.printerapp.ViewModel.UriViewModel

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

// Mobile Ads initialization listener that hands the home screen's state on to
// onAdsInitialized once the SDK has finished initializing.
internal class HomeScreenAdInitListener(
    private val activity: Activity,
    private val adsLazy: Lazy<Any?>,
    private val showLoader: MutableState<Boolean>,
    private val flag: Flag,
    private val context: Context,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val pdfUriRef: Ref.ObjectRef<Uri?>,
    private val showScanner: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val showDialog: MutableState<Boolean>,
    private val showMenu: MutableState<Boolean>,
    private val pageCount: MutableIntState,
    private val filesData: MutableState<Uri?>,
    private val maxDocError: MutableState<Pair<Boolean, String>>,
    private val showSheet: MutableState<Boolean>,
) : OnInitializationCompleteListener {
    /**
     * The status is passed on without being checked, so any check of adapter readiness is left to
     * onAdsInitialized.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Named arguments keep the five MutableState<Boolean> parameters from being swapped by
        // mistake, and they still bind correctly if onAdsInitialized reorders its parameters.
        onAdsInitialized(
            activity = activity,
            adsLazy = adsLazy,
            showLoader = showLoader,
            flag = flag,
            context = context,
            viewModel = viewModel,
            navController = navController,
            pdfUriRef = pdfUriRef,
            showScanner = showScanner,
            scope = scope,
            showDialog = showDialog,
            showMenu = showMenu,
            pageCount = pageCount,
            filesData = filesData,
            maxDocError = maxDocError,
            showSheet = showSheet,
            initializationStatus = initializationStatus,
        )
    }
}
