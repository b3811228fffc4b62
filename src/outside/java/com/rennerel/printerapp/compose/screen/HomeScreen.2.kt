package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.android.gms.ads.MobileAds
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.Utils.NavName
import com.rennerel.printerapp.Utils.adInitialise
import com.rennerel.printerapp.Utils.getFileSize
import com.rennerel.printerapp.Utils.isPDFMalformed
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun clipboardClick(context: Context,model: UriViewModel,controller: NavHostController, emptyClipboard: MutableState<Boolean>){
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var getTextFromClipboard = ""
    val clipData = clipboard.primaryClip
    if (clipData != null){
        val count = clipData.itemCount
        for(item in 0 until count) {
            val item: ClipData.Item? = clipData.getItemAt(item)
            if (item?.text != null){
                // Only the first item with text is used. If no item has text, the editor still
                // opens with an empty string.
                getTextFromClipboard = item.text.toString()
                break
            }
        }
        model.setList(TypeList.ClipboardText(getTextFromClipboard))
        controller.navigate(Screen.File_Edit.route)

    }else{
        // Only a missing clip sets this flag, not a clip that lacks text.
        emptyClipboard.value = true
    }
}


private fun checkPdf(context: Context, model: UriViewModel, controller: NavHostController, maxDocError: MutableState<Pair<Boolean,String>>, filesData: MutableState<Uri>,currentPdfPageCount:Int){
    // Only more than 50 pages is rejected, so a file of exactly 50 pages still opens the editor.
    // The count comes from filesClick, which may leave an earlier value if the PDF could not be
    // opened.
    if(currentPdfPageCount>50){
        maxDocError.value = Pair(true,context.getString(R.string.please_make_sure_selected_file_do_not_have_more_than_50_pages))
    }else {
        model.setList(TypeList.ImportPdf(filesData.value, null, context, ListAction.CREATE))
        controller.navigate(Screen.File_Edit.route)
    }
}

private fun filesClick(context: Context, scope: CoroutineScope, model: UriViewModel, controller: NavHostController, filesData: MutableState<Uri>, showLoader: MutableState<Boolean>, maxDocError: MutableState<Pair<Boolean,String>>, currentPdfPageCount: MutableIntState, misurePdf: MutableState<Boolean>){
    try {
        val type = context.contentResolver.getType(filesData.value)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)

        if (extension == "pdf") {
            // The malformed, size and page checks run off the main thread. Results go back only
            // through the state holders.
            scope.launch(Dispatchers.Default) {
                showLoader.value = true
                try {

                    if (isPDFMalformed(filesData.value, context)) {
                        maxDocError.value = Pair(true, context.getString(R.string.malformed_error))
                    } else {

                        val size = getFileSize(filesData.value, context.contentResolver)
                        // Anything over 100,000,000 as reported by getFileSize is rejected before
                        // PdfRenderer opens the file.
                        if (size > 100000000) {
                            maxDocError.value = Pair(true,  context.getString(R.string.pdf_size_error))
                        } else {

                            try {
                                // Only the page count is read here; the page limit is checked in checkPdf()
                                val fileDescriptor =
                                    context.contentResolver.openFileDescriptor(filesData.value, "r")
                                val pdfRenderer = PdfRenderer(fileDescriptor!!)
                                currentPdfPageCount.intValue = pdfRenderer.pageCount
                                pdfRenderer.close()

                            } catch (e: Exception) {
                                // The page count stays unchanged if the PDF cannot be opened
                            }
                            // This is set even when the page count could not be read, so the check
                            // still runs with whatever count is stored.
                            misurePdf.value = true
                        }
                    }


                } catch (e: Exception) {
                    maxDocError.value = Pair(true,context.getString(R.string.something_went_wrong_error))
                }
               // This runs after every branch, including the caught exceptions, so the loader is
               // always hidden once the PDF checks end.
               showLoader.value = false

            }


        } else if (extension == "txt") {
            model.setList(TypeList.ImportTxt(filesData.value, context))
            controller.navigate(Screen.File_Edit.route)
        }
        else {
            // A MIME type with no known extension, or a null one, also ends up here and is treated
            // as a single image.
            var images = mutableListOf(filesData.value)
            model.setList(TypeList.MultipleImages(images, null, context, ListAction.CREATE))
            controller.navigate(Screen.File_Edit.route)
        }
    }catch (e: Exception){
    }
}

fun eventAfterAd(context: Context, model: UriViewModel, controller: NavHostController,
                 imageNewData: Ref.ObjectRef<List<Uri>>, scanData: MutableState<Uri>, scope: CoroutineScope,
                 filesData: MutableState<Uri>, showLoader: MutableState<Boolean>,
                 maxDocError: MutableState<Pair<Boolean,String>>, currentPdfPageCount: MutableIntState,
                 misurePdf: MutableState<Boolean>, imageData: MutableState<ActivityResult?>,
                 emptyClipboard: MutableState<Boolean>, flag: Flag, ){
    // Any other flag does nothing.
    when (flag) {
        Flag.SCAN -> {

            try {

                Analytics(context, "Scan_crop_view")
                model.setList(TypeList.ImportPdf(scanData.value, null, context, ListAction.CREATE))
                controller.navigate(Screen.File_Edit.route)

            } catch (e: Exception) {
                // On failure, the screen stays put and only a toast is shown.
                LToast(context,context.getString(R.string.something_went_wrong_error))
            }


        }

        Flag.FILES -> {

            filesClick(context, scope, model, controller, filesData, showLoader, maxDocError, currentPdfPageCount, misurePdf)

        }

        Flag.IMAGE -> {

            val data = imageData.value?.data
            val clipData = data?.clipData
            val imageClipData = arrayListOf<Uri>()

            // At most 10 picked images are taken. With 12 selected, only the first 10 are kept.
            val listofImages = minOf((clipData?.itemCount ?: 0), 10)
            if (listofImages > 0) {
                for (images in 0 until listofImages) {
                    // An item without a URI still takes its slot, as Uri.EMPTY.
                    val imageUri = clipData?.getItemAt(images)?.uri ?: Uri.EMPTY
                    imageClipData.add(imageUri)
                }
            } else {
                // This is a single pick with no clip data. The non-null assertion throws if the
                // result carries no data URI.
                imageClipData.add(imageData.value?.data?.data!!)
            }
            controller.navigate(Screen.File_Edit.route)
            model.setList(
                TypeList.MultipleImages(
                    imageClipData,
                    null,
                    context,
                    ListAction.CREATE
                )
            )
            model.navigationFrom.value= NavName.GalleryPrint

        }

        Flag.IMAGE_NEW -> {
            controller.navigate(Screen.File_Edit.route)
            model.setList(
                TypeList.MultipleImages(
                    imageNewData.element,
                    null,
                    context,
                    ListAction.CREATE
                )
            )
            model.navigationFrom.value= NavName.GalleryPrint


        }

        Flag.CLIPBOARD -> {
            clipboardClick(context, model, controller, emptyClipboard)
        }
        else -> {}
    }
}

fun loadAd(context: Context, showLoader: MutableState<Boolean>, activity: Activity,
           loadInterstitialAd: Lazy<InterstitialAdClass>,
           model: UriViewModel, controller: NavHostController,
           imageNewData: Ref.ObjectRef<List<Uri>>,
           scanData: MutableState<Uri>, scope: CoroutineScope,
           filesData: MutableState<Uri>, maxDocError: MutableState<Pair<Boolean,String>>,
           currentPdfPageCount: MutableIntState, misurePdf: MutableState<Boolean>,
           imageData: MutableState<ActivityResult?>,
           emptyClipboard: MutableState<Boolean>, flag: Flag,) {

    // The loader is cleared by loaderDoneAction, not by eventAfterAd.
    showLoader.value = true
    adInitialise()
    // The chosen action runs only from adClosedAction, so it follows the interstitial rather than
    // running straight away.
    MobileAds.initialize(context) {
        loadInterstitialAd.value.loadInterstitial(
            activity,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            loaderDoneAction = { showLoader.value = false },
            adClosedAction = {
                eventAfterAd(
                    context, model, controller, imageNewData,
                    scanData, scope, filesData, showLoader,
                    maxDocError, currentPdfPageCount, misurePdf, imageData, emptyClipboard, flag
                )
            }
        )
    }
}
