/*
 * Listener for the end of Google Mobile Ads SDK initialization that hands control to the home
 * screen setup. It only stores what it is given: the activity, the lazy consent result,
 * navigation, the view model, the picker launcher and several shared Compose state flags. When
 * initialization completes, it passes all of them to homeScreenAdsInitialized, in declaration
 * order and followed by the status.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class HomeScreenInitListener(private var activity: Activity,
                             private var consentLoadAdResult: Lazy<ConsentLoadAdResult?>,
                             private var adsState: MutableState<Boolean>,
                             private var flag: Flag,
                             private var scope: CoroutineScope,
                             private var context: Context,
                             private var navController: NavHostController,
                             private var uriViewModel: UriViewModel,
                             private var imageRef: Ref.ObjectRef<ArrayList<Uri>?>,
                             private var firestore_getPdf: MutableState<Boolean>,
                             private var pickDocument: ManagedActivityResultLauncher<String, Uri?>,
                             private var exitAppDialog: MutableState<Boolean>,
                             private var scanClick: MutableState<Boolean>,
                             private var cloudReceived: MutableState<Boolean>,
                             private var firstVisit: MutableState<Boolean>,
                             private var isScanComplete: MutableState<Boolean>) : OnInitializationCompleteListener {

    /**
     * The status is nullable and is forwarded unchanged, so any null handling is left to
     * homeScreenAdsInitialized.
     */
    override fun onInitializationComplete(status: InitializationStatus?) {
        homeScreenAdsInitialized(activity, consentLoadAdResult, adsState, flag, scope, context,navController,uriViewModel,imageRef,
            firestore_getPdf,pickDocument,exitAppDialog,scanClick,cloudReceived,firstVisit, isScanComplete,status)
    }
}
