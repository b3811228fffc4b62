/*
 * Click handler for the clipboard entry on the home screen. After recording an analytics event, it
 * branches on premium.value: premium users go straight to clipboardClick, while others go through
 * loadAd with Flag.CLIPBOARD. Most constructor parameters are not used by the premium branch; they
 * are held only to be passed through to loadAd, along with the activity and the Lazy interstitial
 * ad.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import kotlin.Lazy
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ClipboardTapAction(
    private val context: Context,
    private val premium: MutableState<Boolean>,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val emptyClipboard: MutableState<Boolean>,
    private val showLoader: MutableState<Boolean>,
    private val activity: Activity,
    private val interstitialAdClass: Lazy<InterstitialAdClass>,
    private val imageNewData: Ref.ObjectRef<List<Uri>>,
    private val scanData: MutableState<Uri?>,
    private val scope: CoroutineScope,
    private val filesData: MutableState<Uri?>,
    private val maxDocError: MutableState<Pair<Boolean, String>>,
    private val pageCount: MutableIntState,
    private val measurePdf: MutableState<Boolean>,
    private val imageData: MutableState<ActivityResult?>
): () -> Unit {
    override fun invoke() {
        Analytics(context, "Home_clipboard_tap")
        // premium is read at tap time, so a change to the shared state takes effect on the next
        // tap without rebuilding this object.
        if (premium.value) {
            clipboardClick(context, viewModel, navController, emptyClipboard)
        } else {
            // interstitialAdClass is passed as the Lazy wrapper itself, so this branch never
            // forces its value.
            loadAd(
                context = context,
                showLoader = showLoader,
                activity = activity,
                interstitialAdClass = interstitialAdClass,
                viewModel = viewModel,
                navController = navController,
                imageNewData = imageNewData,
                scanData = scanData,
                scope = scope,
                filesData = filesData,
                maxDocError = maxDocError,
                pageCount = pageCount,
                measurePdf = measurePdf,
                imageData = imageData,
                emptyClipboard = emptyClipboard,
                flag = Flag.CLIPBOARD
            )
        }
    }

}
