/*
 * Handles the clipboard action by passing an event name to Analytics and then branching on the
 * premium flag. Premium users go straight to a ClipboardClick call that takes only the context,
 * view model, navigation controller and empty-clipboard state. Everyone else goes through loadAd,
 * which gets every collaborator plus Flag.CLIPBOARD. Most constructor fields are only passed on to
 * loadAd.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState fields and the Ref.ObjectRef holder are shared with whoever built this handler,
 * so a value written through them anywhere is seen by every holder.
 */
class ClipboardClick(
    private val context: Context,
    private val premium: Boolean,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val emptyClipboard: MutableState<Boolean>,
    private val showLoader: MutableState<Boolean>,
    private val activity: Activity,
    private val interstitialAdClass: Lazy<InterstitialAdClass>,
    private val scope: CoroutineScope,
    private val imageNewData: Ref.ObjectRef<List<Uri?>>,
    private val file: MutableState<File?>,
    private val cropImage: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val filesData: MutableState<Uri?>,
    private val pageCount: MutableState<Int>,
    private val measurePdf: MutableState<Boolean>,
    private val imageData: MutableState<ActivityResult?>
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Home_clipboard_tap")
        // premium is fixed when the handler is built, so a later change takes effect only through
        // a new instance.
        if (premium) {
            // This call has four arguments, so it refers to a separate ClipboardClick declaration
            // and not to this class's constructor.
            ClipboardClick(context, viewModel, navController, emptyClipboard)
        } else {
            // Non-premium users see an interstitial ad before the clipboard action
            loadAd(
                context,
                showLoader,
                activity,
                interstitialAdClass,
                scope,
                navController,
                viewModel,
                imageNewData,
                file,
                cropImage,
                filesData,
                pageCount,
                measurePdf,
                imageData,
                emptyClipboard,
                flag = Flag.CLIPBOARD
            )
        }
    }
}
