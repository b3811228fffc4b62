/*
 * Holds everything eventAfterAd needs, including navigation, the view model, the crop launcher and
 * the screen's mutable state holders, and replays it as one no-argument call. Because the class
 * implements () -> Unit, an instance fits any continuation of that type, such as the nextStep
 * parameters of InterstitialAdClass. No work happens at construction. All of it runs on invoke.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.rennerel.printerapp.ViewModel.UriViewModel

import java.io.File

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

class AfterAdAction(
    private val flag: Flag,
    private val scope: CoroutineScope,
    private val context: Context,
    private  val navController :NavHostController,
    private val viewModel: UriViewModel,
    private val imageNewData: Ref.ObjectRef<List<Uri>>,
    private val file: MutableState<File?>,
    private val cropImage:  ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val fileData: MutableState<Uri?>,
    private val showLoader: MutableState<Boolean>,
    private val pageCount :MutableState<Int>,
    private  val measurePdf :MutableState<Boolean>,
    private val imageData  :MutableState<ActivityResult?>,
    private val emptyClipboard: MutableState<Boolean>
) : () -> Unit  {
    /**
     * Only references are held, so each call sees the current values of the MutableState and Ref
     * objects rather than their values at construction.
     */
    override fun invoke() {
        eventAfterAd(scope = scope,
            context = context,
            navController = navController,
            viewModel= viewModel,
            imageNewData = imageNewData,
            file= file,
            cropImage = cropImage,
            fileData = fileData,
            showLoader = showLoader,
            pageCount = pageCount,
            measurePdf = measurePdf,
            imageData =   imageData,
            emptyClipboard =emptyClipboard,
            flag =flag)
    }
}
