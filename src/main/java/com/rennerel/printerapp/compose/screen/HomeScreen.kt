/*
 * Builds the home screen, from which the user starts a print job from a photo picker, the system
 * document picker, the ML Kit document scanner, the clipboard, a passport photo, a webpage or a
 * file shared into the app, and then fills UriViewModel through setList and opens the file edit
 * route. Each picker callback first saves its result in a remembered holder. Premium users then go
 * straight to eventAfterAd; other users go through loadAd, whose interstitial close callback calls
 * eventAfterAd with the same Flag, and eventAfterAd dispatches to the matching import. PDFs pass
 * through filesClick, which checks the file on a background coroutine, stores the page count and
 * sets measurePdf. A LaunchedEffect watching measurePdf then calls checkPdf, which enforces the
 * 50-page limit. designTag picks one of two layouts, and both use the same launchers and helpers.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.pager.PagerState
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.rennerel.printerapp.DialogComposable.File_Edit_Dialog.ClipboardDialog
import com.rennerel.printerapp.Activity.Passport
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.getFileSize
import com.rennerel.printerapp.Utils.heavy
import com.rennerel.printerapp.Utils.isPDFMalformed
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.MaxDocAlertDialog
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import com.rennerel.printerapp.compose.ui.Loader
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mGradientScan1
import com.rennerel.printerapp.ui.theme.mGradientScan2
import com.rennerel.printerapp.ui.theme.mGradientScan3
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.screenBackColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontFamily
import com.google.android.gms.ads.MobileAds
import com.rennerel.printerapp.Utils.NavName
import com.rennerel.printerapp.Utils.adInitialise
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.themeColorOld
import kotlin.jvm.internal.Ref

/**
 * Entry composable of the home tab. designTag 0 draws the older labelled category rows and any
 * other value draws the card grid. pagerState is used only by the Printables and Form Print cards
 * to scroll to page 1. The default scope is remembered with the composition, so coroutines
 * launched for PDF page counting and pager animation are cancelled when the screen leaves
 * composition.
 */
@Composable
fun HomeScreen(
    designTag: Int, navController: NavHostController, viewModel: UriViewModel, dataStoreViewModel: DataStoreViewModel, formsViewModel: FormsViewModel,pagerState: PagerState,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    val context = LocalContext.current
    // The composition context is cast to Activity, so the cast throws if the screen is hosted by a
    // non-Activity context. The Activity is needed to load the interstitial and to request the
    // scanner intent.
    val activity = LocalContext.current as Activity
    // The state object itself is kept rather than its value, so every callback reads
    // isPremium.value at tap time and the current premium status decides whether an ad is shown.
    val isPremium = dataStoreViewModel.isPremium
    // Set to true by clipboardClick when the system clipboard has no primary clip. ClipboardDialog
    // stays visible until its dismiss callback resets the flag.
    val clipboardDialog = remember { mutableStateOf(false) }
    if (clipboardDialog.value) {
        ClipboardDialog(designTag) {
            clipboardDialog.value = false
        }
    }




    /**
     * Interstitial ads Functions
     */
    val interstitialAdClass = lazy {
        InterstitialAdClass()
    }
    // Shared by the PDF page-count coroutines and by loadAd. While it is true, Loader is drawn
    // above the screen content.
    val showLoader = remember {
        mutableStateOf(false)
    }
    if(showLoader.value)
        Loader()

    // The Unit key makes the analytics event fire once each time HomeScreen enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        Analytics(context, "Home_view")

    }




    /**
     * Result Launcher File definition
     */
    val scanData = remember { mutableStateOf(Uri.EMPTY) }
    val filesData = remember { mutableStateOf(Uri.EMPTY) }
    // Keeps the whole ActivityResult from the pre-Android 11 picker, so Flag.IMAGE can later
    // choose between the multi-select clipData and the single data Uri.
    val imageData = remember { mutableStateOf<ActivityResult?>(null) }
    // A plain Ref holder rather than Compose state, so writing the picked list causes no
    // recomposition. It is read only when eventAfterAd handles Flag.IMAGE_NEW. The initial single
    // Uri.EMPTY entry is replaced before any read in the shown flow.
    val imageNewData = remember { Ref.ObjectRef<List<Uri>>().apply { element = listOf(Uri.EMPTY) } }

    /**
     * Handling Image Launcher
     */
    val passportPhotoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {uri->
        uri?.let {
            val intent = Intent(context, Passport::class.java)
            intent.putExtra("result", it.toString())
            context.startActivity(intent)
        }
    }
    // The chosen image is wrapped in TypeList.ImportImageText and stored in the view model before
    // navigation, so the edit screen finds it on arrival. No ad is shown on this path.
    val importTextPhotoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {uri->
        uri?.let {
            Analytics(context,"home_importtext")
            viewModel.setList(TypeList.ImportImageText(context,it))
            navController.navigate(Screen.File_Edit.route)
        }
    }



    /**
     * Measuring PDF Composition
     */
    val measurePdf = remember { mutableStateOf(false) }
    // Holds the last page count read, either from a shared PDF or from filesClick. Both paths
    // write it before checkPdf reads it.
    val pageCount = remember { mutableIntStateOf(0) }
    // first controls whether MaxDocAlertDialog is shown and second is its message. It is used for
    // the page limit, the size limit, malformed files, failed reads and more than 50 shared
    // images.
    val maxDocError = remember { mutableStateOf(Pair<Boolean, String>(false, "")) }
    // These local wrappers bind the screen's remembered state to the top-level functions of the
    // same names, so callbacks pass only a count or a Flag. The different argument count makes
    // each inner call resolve to the top-level function.
    fun checkPdf(count: Int) = checkPdf(context, viewModel, navController, maxDocError, filesData, count)
    fun eventAfterAd(flag: Flag) = eventAfterAd(context, viewModel, navController, imageNewData, scanData, scope, filesData, showLoader, maxDocError, pageCount, measurePdf, imageData, clipboardDialog, flag)
    fun loadAd(flag: Flag) = loadAd(context, showLoader, activity, interstitialAdClass, viewModel, navController, imageNewData, scanData, scope, filesData, maxDocError, pageCount, measurePdf, imageData, clipboardDialog, flag)
    fun clipboardClick() = clipboardClick(context, viewModel, navController, clipboardDialog)

    // onDismissRequest does nothing, so back presses and outside taps leave the dialog open. Only
    // MaxDocAlertDialog's callback clears the error by resetting the pair.
    if(maxDocError.value.first){
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            MaxDocAlertDialog(designTag = designTag, subTitle = maxDocError.value.second) {
                maxDocError.value = Pair(false, "");
            }
        }
    }



    /**
     * Extracting data from intent
     */
    LaunchedEffect(key1 = Unit) {
        // Any exception while reading the launching intent is swallowed, so a bad share leaves the
        // home screen unchanged.
        try {
            // The flag lives in the view model, so the launching intent is handled once even when
            // HomeScreen recomposes from scratch, for example after coming back from File_Edit.
            if (!viewModel.isReceivedIntent.value) {
                viewModel.isReceivedIntent.value = true
                val intent = (context as Activity).intent
                val type = intent.type

                if (!type.isNullOrEmpty()) {

                    // For ACTION_SEND, an image MIME type becomes a one-item image list and
                    // application/pdf goes through the malformed, size and page checks. Any other
                    // type is ignored.
                    if (intent.action == Intent.ACTION_SEND) {

                        if (type.startsWith("image/")) {
                            Analytics(context, "singleimg_share")
                            val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                            imageUri?.let {
                                viewModel.setList(
                                    TypeList.MultipleImages(
                                        mutableListOf(it),
                                        listAction = ListAction.CREATE,
                                        context = context
                                    )
                                )
                                navController.navigate(Screen.File_Edit.route)
                            }
                        }

                        else if (type.startsWith("application/pdf")) {
                            Analytics(context, "selectpdf_share")
                            val pdfUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                            pdfUri?.let {
                                val contentResolver = (context as Activity).contentResolver
                                // The malformed check runs first. A failing file only shows a
                                // toast, and neither the size nor the page count is read.
                                if (isPDFMalformed(it, context)) {
                                    LToast(context, context.getString(R.string.malformed_error))

                                } else {
                                    // The limit is 100,000,000 bytes and is inclusive. A
                                    // 100,000,000-byte PDF continues, while a 120,000,000-byte one
                                    // shows the size toast and stops.
                                    if (getFileSize(
                                            pdfUri,
                                            contentResolver
                                        ) <= 100000000L
                                    ) {
                                        // The page count is read on the Default dispatcher.
                                        // showLoader and pageCount are snapshot states written
                                        // from that background thread.
                                        scope.launch(Dispatchers.Default) {
                                            // Count the pages of the shared PDF while the loader is shown
                                            showLoader.value = true
                                            try {
                                                contentResolver.openFileDescriptor(pdfUri, "r")?.use { descriptor ->
                                                    val renderer = PdfRenderer(descriptor)
                                                    // The renderer is closed inside use, before the
                                                    // descriptor itself is closed by use.
                                                    pageCount.intValue = renderer.pageCount
                                                    renderer.close()
                                                }
                                            } catch (e: Exception) {
                                            }
                                            showLoader.value = false
                                        }.invokeOnCompletion {
                                            scope.launch {
                                                // filesData must be set before checkPdf, because
                                                // checkPdf builds ImportPdf from filesData.value
                                                // rather than from its arguments.
                                                filesData.value = pdfUri
                                                checkPdf(pageCount.intValue)
                                            }
                                        }
                                    } else {
                                        LToast(
                                            context,
                                            context.getString(R.string.pdf_size_error)
                                        )
                                    }
                                }
                            }
                        }


                    } else if (intent.action == Intent.ACTION_SEND_MULTIPLE && type.startsWith("image/")) {
                        Analytics(context, "multipleimg_share")
                        val imageUris =
                            intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                        imageUris?.let {
                            if (imageUris.size > 50) {
                                maxDocError.value = true to context.getString(R.string.you_can_select_up_to_50_images)
                            } else {
                                viewModel.setList(
                                    TypeList.MultipleImages(
                                        imageUris,
                                        listAction = ListAction.CREATE,
                                        context = context
                                    )
                                )
                                navController.navigate(Screen.File_Edit.route)
                            }
                        }
                    }


                }
            }
        }catch (e:Exception){}

    }


    /**
     * Check and navigate user to the PDF preview screen
     */
    LaunchedEffect(key1 = measurePdf.value, key2 = Dispatchers.Main) {
        if(measurePdf.value) {
            checkPdf(pageCount.intValue)
            measurePdf.value = false
        }
    }



    /**
     * Choose photos with the system picker (below Android 11)
     */
    var imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            imageData.value = result
            // Premium users skip the interstitial. Both branches end in eventAfterAd with
            // Flag.IMAGE, either directly or from the ad close callback.
            if (isPremium.value) {
                eventAfterAd(Flag.IMAGE)
            } else {
                loadAd(Flag.IMAGE)
            }

        }
    }


    /**
     * Choose Multiple Photo
     */
    var newImagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems = 10)) {
        if(it.isNotEmpty()){
            // The list is stored before the ad is requested, because eventAfterAd reads
            // imageNewData.element only after the interstitial closes.
            imageNewData.element = it

            if (isPremium.value) {
                eventAfterAd(Flag.IMAGE_NEW)
            } else {
                loadAd(Flag.IMAGE_NEW)
            }
        }
    }

    /**
     * Choose a document
     */
    var pickDocument = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri: Uri? ->
            uri?.let{
                try {
                    // filesData is written before loadAd or eventAfterAd, because filesClick reads
                    // the Uri later from this state.
                    filesData.value = it

                    if (!isPremium.value)
                        loadAd(Flag.FILES)
                    else
                        eventAfterAd(Flag.FILES)
                } catch (e: Exception) {
                    LToast(context, context.getString(R.string.something_went_wrong_error))
                }
            }
        }
    )

    /**
     * Getting Scanning Data
     */
    var scannerLauncher = rememberLauncher({
        if (it.resultCode == Activity.RESULT_OK) {
            // Only the PDF part of the scanning result is used, since the scanner is configured to
            // produce PDF results only. A null result or missing PDF does nothing.
            val result = GmsDocumentScanningResult.fromActivityResultIntent(it.data)
            result?.pdf?.let {
                scanData.value = it.uri

                if (!isPremium.value)
                    loadAd(Flag.SCAN)
                else
                    eventAfterAd(Flag.SCAN)
            }

        }
    })


    /**
     * Compose View
     */
    Box(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())) {

        // designTag 0 selects the older layout of titled category rows built with CategoryView.
        if (designTag==0) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(screenBackColor)
                    .padding(start = 14.dp, end = 14.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                CategoryView(
                    title = stringResource(id = R.string.scan),
                    icon = R.drawable.ic_scan_text,
                    title2 = stringResource(id = R.string.import_text),
                    onClick = {
                        Analytics(context, "Home_import_text_tap")
                        importTextPhotoPicker.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    },
                    icon2 = R.drawable.ic_scan_docs,
                    title3 = stringResource(id = R.string.scan_docs),
                    onClick2 = {
                        Analytics(context, "Home_scan_tap")
                        try {
                            // The scanner takes camera captures only, up to 50 pages, and returns
                            // a single PDF in full scanner mode. The 50-page cap matches the
                            // 50-page limit checkPdf applies to imported PDFs.
                            val options = GmsDocumentScannerOptions.Builder()
                                .setGalleryImportAllowed(false)
                                .setPageLimit(50)
                                .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
                                .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
                                .build()

                            val scanner = GmsDocumentScanning.getClient(options)
                            // getStartScanIntent returns a Task. On success its IntentSender is
                            // launched through scannerLauncher, and on failure a generic error
                            // toast is shown. Exceptions thrown while the request is set up are
                            // swallowed by the surrounding catch.
                            val task = scanner.getStartScanIntent(context as Activity)
                            task.addOnSuccessListener {
                                scannerLauncher.launch(IntentSenderRequest.Builder(it).build())
                            }.addOnFailureListener {
                                LToast(
                                    context,
                                    context.getString(R.string.something_went_wrong_error)
                                )
                            }
                        } catch (e: Exception) {
                        }
                    })


                CategoryView(
                    title = stringResource(id = R.string.Import),
                    icon = R.drawable.folder_ic,
                    title2 = stringResource(id = R.string.Files),
                    onClick = {
                        Analytics(context, "Home_files_tap")
                        try {
                            // OpenDocument is limited to text, PDF and image types. Launch throws
                            // if no app can handle the request, and that is reported in a toast.
                            pickDocument.launch(
                                arrayOf(
                                    "text/*",
                                    "application/pdf",
                                    "image/*"
                                )
                            )
                        } catch (e: Exception) {
                            LToast(context, context.getString(R.string.something_went_wrong_error))
                        }
                    },
                    icon2 = R.drawable.mainimage_ic,
                    title3 = stringResource(id = R.string.image),
                    onClick2 = {
                        Analytics(context, "Home_image_tap")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            newImagePicker.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        } else {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.putExtra(
                                Intent.EXTRA_ALLOW_MULTIPLE,
                                true
                            )
                            intent.type = "image/*"

                            imagePicker.launch(
                                Intent.createChooser(
                                    intent,
                                    context.getString(R.string.pick_image_title)
                                )
                            )
                        }

                    })

                // The Drive tile first checks connectivity through Util and then opens the same
                // OpenDocument picker as Files, with the same three MIME types, and reports launch
                // failures in a toast.
                CategoryView(
                    title = stringResource(id = R.string.Cloud_Storage),
                    icon = R.drawable.googledrive_ic,
                    title2 = stringResource(id = R.string.Drive),
                    onClick = {
                        Analytics(context, "Home_drive_tap")
                        if (Util.isConnected(context)) {
                            try {
                                pickDocument.launch(
                                    arrayOf(
                                        "text/*",
                                        "application/pdf",
                                        "image/*"
                                    )
                                )
                            } catch (_: Exception) {
                                LToast(context, context.getString(R.string.something_went_wrong_error))
                            }
                        } else
                            Util.notConnectedToInternet(context)
                    },
                    icon2 = R.drawable.webpage_ic,
                    title3 = stringResource(id = R.string.Webpage),
                    onClick2 = {
                        Analytics(context, "Home_webpage_tap")
                        if (Util.isConnected(context))
                            navController.navigate(Screen.Webpage.route)
                        else
                            Util.notConnectedToInternet(context)

                    }
                )


                // For premium users the Clipboard tile reads the clipboard at once. For others,
                // the clipboard is read only after the interstitial closes, through
                // Flag.CLIPBOARD.
                CategoryView(
                    title = stringResource(id = R.string.Others),
                    icon = R.drawable.clipboard_ic,
                    title2 = stringResource(id = R.string.Clipboard),
                    onClick = {
                        Analytics(context,"Home_clipboard_tap")
                        if(isPremium.value)
                            clipboardClick()
                        else
                            loadAd(Flag.CLIPBOARD)

                    },
                    icon2 = R.drawable.passport_ic,
                    title3 = stringResource(id = R.string.Passport),
                    onClick2 = {
                        Analytics(context,"Home_passport_tap")
                        passportPhotoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }

                )

                Spacer(modifier = Modifier.height(20.dp))
                // The upgrade row is shown only to non-premium users. Its tap records
                // HomeScreenPremiumButtonTap in the view model before opening the Premium route.
                if (!isPremium.value)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(themeColor)
                            .clickable {
                                viewModel.premiumScreenSource = PremiumScreenSource.HomeScreenPremiumButtonTap
                                navController.navigate(Screen.Premium.route)
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.crown_filled),
                            contentDescription = "crown",
                            modifier = Modifier.size(30.dp),
                            tint = Color.White
                        )

                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.Upgrade_to_premium),
                            color = Color.White,
                            fontSize = 15.sp, fontFamily = Font(R.font.sfprodisplayregular).toFontFamily()
                        )
                    }

            }

        }else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(newHomeScreenBG)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The gradient banner and its 27dp spacer are composed only for non-premium users,
                // so premium users see the card grid at the top.
                if(!isPremium.value){
                    // aspectRatio 3.12f sets the height from the width. For example, a 312dp-wide
                    // banner is 100dp tall.
                    Box(contentAlignment = Alignment.TopStart,modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.12f)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    mGradientScan3,
                                    mGradientScan2,
                                    mGradientScan1
                                )
                            ),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .clickNoAnim {
                            viewModel.premiumScreenSource = PremiumScreenSource.HomeScreenPremiumButtonTap
                            navController.navigate(Screen.Premium.route)
                        }) {

                        // The banner image and the text column are both aligned inside the same
                        // Box, so the text is drawn over the right side of the image.
                        Image(
                            painter = rememberAsyncImagePainter(
                                ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(data = R.drawable.banner_v2)
                                    .build(), contentScale = ContentScale.Fit
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxHeight().align(Alignment.CenterStart).offset(y = 15.dp),
                            contentScale = ContentScale.Crop)


                        Column(modifier = Modifier.padding(end = 18.dp).align(Alignment.CenterEnd).offset(y = (-5).dp), horizontalAlignment = Alignment.End) {

                            Row(horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = rememberAsyncImagePainter(
                                        ImageRequest
                                            .Builder(LocalContext.current)
                                            .data(data = R.drawable.crown_v2)
                                            .build(), contentScale = ContentScale.Fit
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier.size(21.dp),
                                    tint = Color.Unspecified
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(stringResource(R.string.upgrade_premium), color = mBlackShade,fontSize = 18.sp,fontFamily = heavy)
                            }

                            Text(stringResource(R.string.access_all_features_connect_with_7500_printers), color = mBlackShade,fontSize = 14.sp,fontFamily = medium, textAlign = TextAlign.End)
                        }


                    }
                    Spacer(modifier = Modifier.height(27.dp))
                }

                // Each CategoryV2 row holds two ItemV2 cards, and the cards split the row width
                // equally through weight.
                CategoryV2 {
                    ItemV2(R.drawable.ic_import_text, stringResource(id = R.string.import_text)) {
                        Analytics(context, "Home_import_text_tap")
                        importTextPhotoPicker.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                    // value1 starts true, is set to false on a scan tap and back to true once the
                    // scan request completes. It is remembered per composition of this grid cell
                    // and passed to ItemV2.
                    var value1 by remember { mutableStateOf(true) }
                    // value1 is passed as the card's enabled flag, so repeated taps are ignored
                    // while the scanner request is pending.
                    ItemV2(R.drawable.camera_v2, stringResource(id = R.string.scan_docs), value1, {
                        Analytics(context, "Home_scan_tap")
                        value1=false
                        try {
                            val options = GmsDocumentScannerOptions.Builder()
                                .setGalleryImportAllowed(false)
                                .setPageLimit(50)
                                .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
                                .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
                                .build()

                            val scanner = GmsDocumentScanning.getClient(options)
                            scanner.getStartScanIntent(context as Activity).addOnSuccessListener {
                                scannerLauncher.launch(IntentSenderRequest.Builder(it).build())
                            }.addOnFailureListener {
                                LToast(
                                    context,
                                    context.getString(R.string.something_went_wrong_error)
                                )
                            }.addOnCompleteListener { value1 = true }
                        } catch (e: Exception) {
                            value1 = true
                        }
                    })


                }

                // Photo Print uses the same version check and pickers as the Image tile in the
                // older layout.
                CategoryV2 {
                    ItemV2(R.drawable.photo_v2,"Photo Print") {
                        Analytics(context, "Home_image_tap")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            newImagePicker.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        } else {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.putExtra(
                                Intent.EXTRA_ALLOW_MULTIPLE,
                                true
                            )
                            intent.type = "image/*"

                            imagePicker.launch(
                                Intent.createChooser(
                                    intent,
                                    context.getString(R.string.pick_image_title)
                                )
                            )
                        }
                    }
                    // Document Print opens the same OpenDocument picker with text, PDF and image
                    // types as the Files tile.
                    ItemV2(R.drawable.doc_v2,"Document Print") {
                        Analytics(context, "Home_files_tap")
                        pickDocument.launch(
                            arrayOf(
                                "text/*",
                                "application/pdf",
                                "image/*"
                            )
                        )
                    }


                }

                CategoryV2 {
                    // Drive Upload opens the same document picker as Document Print.
                    ItemV2(R.drawable.drive_v2,"Drive Upload") {
                        Analytics(context, "Home_drive_tap")
                        pickDocument.launch(
                            arrayOf(
                                "text/*",
                                "application/pdf",
                                "image/*"
                            )
                        )
                    }
                    // Web Pages navigates directly to the Webpage route.
                    ItemV2(R.drawable.webpage_v2,"Web Pages") {
                        Analytics(context, "Home_webpage_tap")
                        navController.navigate(Screen.Webpage.route)
                    }


                }

                // Printables and Form Print both switch the pager to page 1. animateScrollToPage
                // suspends, so it runs inside a coroutine on the screen scope.
                CategoryV2 {
                    ItemV2(R.drawable.printables_v2,"Printables") {
                        scope.launch {
                            pagerState.animateScrollToPage(1)
                        }
                    }
                    ItemV2(R.drawable.form_v2,"Form Print") {
                        scope.launch {
                            pagerState.animateScrollToPage(1)
                        }
                    }


                }
                CategoryV2 {
                    // This card behaves like the Clipboard tile in the older layout: premium users
                    // read the clipboard directly and others go through loadAd with
                    // Flag.CLIPBOARD.
                    ItemV2(R.drawable.clipboard_v2,"Clipboard") {
                        Analytics(context, "Home_clipboard_tap")
                        if(isPremium.value)
                            clipboardClick()
                        else
                            loadAd(Flag.CLIPBOARD)
                    }
                    ItemV2(R.drawable.passport_v2,"Passport Print") {
                        Analytics(context, "Home_passport_tap")
                        passportPhotoPicker.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }


                }
            }
        }



    }
}

/**
 * Takes the text of the first clip item that has non-null text. For example, items [uri-only,
 * "abc", "def"] yield "abc". If a clip exists but no item has text, an empty string is still
 * passed to ClipboardText and the editor opens. Only a null primary clip sets emptyClipboard,
 * which shows ClipboardDialog.
 */
fun clipboardClick(context: Context,model: UriViewModel,controller: NavHostController, emptyClipboard: MutableState<Boolean>){
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var getTextFromClipboard = ""
    val clipData = clipboard.primaryClip
    if (clipData != null){
        val count = clipData.itemCount
        for(item in 0 until count) {
            val item: ClipData.Item? = clipData.getItemAt(item)
            if (item?.text != null){
                getTextFromClipboard = item.text.toString()
                break
            }
        }
        model.setList(TypeList.ClipboardText(getTextFromClipboard))
        controller.navigate(Screen.File_Edit.route)

    }else{
        emptyClipboard.value = true
    }
}


/**
 * Uses the page count passed in, not one read here, and imports the Uri currently held in
 * filesData. For example, a count of 51 sets maxDocError with the page-limit message and keeps the
 * user on the home screen, while 50 opens the editor with ImportPdf.
 */
private fun checkPdf(context: Context, model: UriViewModel, controller: NavHostController, maxDocError: MutableState<Pair<Boolean,String>>, filesData: MutableState<Uri>,currentPdfPageCount:Int){
    // Only more than 50 pages is rejected, so a file of exactly 50 pages still opens the editor.
    // The count comes from a page count read; a shared PDF that could not be opened may leave an
    // earlier value.
    if(currentPdfPageCount>50){
        maxDocError.value = Pair(true,context.getString(R.string.please_make_sure_selected_file_do_not_have_more_than_50_pages))
    }else {
        model.setList(TypeList.ImportPdf(filesData.value, null, context, ListAction.CREATE))
        controller.navigate(Screen.File_Edit.route)
    }
}

/**
 * Chooses the import path from the MIME type the ContentResolver reports and the extension
 * MimeTypeMap maps it to. PDFs are checked on a background coroutine, text goes straight to
 * ImportTxt, and every other type is treated as a single image. Exceptions outside the coroutine
 * are swallowed, leaving the user on the home screen.
 */
private fun filesClick(context: Context, scope: CoroutineScope, model: UriViewModel, controller: NavHostController, filesData: MutableState<Uri>, showLoader: MutableState<Boolean>, maxDocError: MutableState<Pair<Boolean,String>>, currentPdfPageCount: MutableIntState, misurePdf: MutableState<Boolean>){
    try {
        val type = context.contentResolver.getType(filesData.value)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)

        if (extension == "pdf") {
            // All PDF failures here are reported through maxDocError, shown as a dialog, rather
            // than as toasts. Navigation to the editor happens later, through measurePdf and
            // checkPdf.
            scope.launch(Dispatchers.Default) {
                showLoader.value = true
                try {

                    if (isPDFMalformed(filesData.value, context)) {
                        maxDocError.value = Pair(true, context.getString(R.string.malformed_error))
                    } else {

                        val size = getFileSize(filesData.value, context.contentResolver)
                        // Only sizes strictly above 100,000,000 bytes are rejected, which matches
                        // the inclusive limit on the shared-PDF path.
                        if (size > 100000000) {
                            maxDocError.value = Pair(true,  context.getString(R.string.pdf_size_error))
                        } else {

                            try {
                                // Only the page count is read here; the page limit is checked in checkPdf()
                                val fileDescriptor =
                                    context.contentResolver.openFileDescriptor(filesData.value, "r")
                                // If openFileDescriptor returns null, the !! throws, the inner
                                // catch reports a generic error, and measurePdf stays false.
                                fileDescriptor!!.use { descriptor ->
                                    val pdfRenderer = PdfRenderer(descriptor)
                                    currentPdfPageCount.intValue = pdfRenderer.pageCount
                                    pdfRenderer.close()
                                }
                                // This is set only when the page count was read for this file.
                                misurePdf.value = true

                            } catch (e: Exception) {
                                // The PDF cannot be opened, so an error is shown instead
                                maxDocError.value = Pair(true, context.getString(R.string.something_went_wrong_error))
                            }
                        }
                    }


                } catch (e: Exception) {
                    maxDocError.value = Pair(true,context.getString(R.string.something_went_wrong_error))
                }
               // This runs after every branch, because the inner catches keep exceptions from
               // skipping it, so the loader is always hidden when the check ends.
               showLoader.value = false

            }


        } else if (extension == "txt" || type?.startsWith("text/") == true) {
            model.setList(TypeList.ImportTxt(filesData.value, context))
            controller.navigate(Screen.File_Edit.route)
        }
        else {
            // Any other type, including image MIME types, is passed as a one-element
            // MultipleImages list.
            var images = mutableListOf(filesData.value)
            model.setList(TypeList.MultipleImages(images, null, context, ListAction.CREATE))
            controller.navigate(Screen.File_Edit.route)
        }
    }catch (e: Exception){
    }
}

/**
 * Performs the import selected by flag. It is called directly for premium users, or from loadAd's
 * adClosedAction for others. All inputs are read from the state holders at call time, so the
 * values stored before the ad are the ones used.
 */
fun eventAfterAd(context: Context, model: UriViewModel, controller: NavHostController,
                 imageNewData: Ref.ObjectRef<List<Uri>>, scanData: MutableState<Uri>, scope: CoroutineScope,
                 filesData: MutableState<Uri>, showLoader: MutableState<Boolean>,
                 maxDocError: MutableState<Pair<Boolean,String>>, currentPdfPageCount: MutableIntState,
                 misurePdf: MutableState<Boolean>, imageData: MutableState<ActivityResult?>,
                 emptyClipboard: MutableState<Boolean>, flag: Flag, ){
    when (flag) {
        // A scanned PDF goes straight to ImportPdf without a page-count check. The scanner options
        // already cap scans at 50 pages.
        Flag.SCAN -> {

            try {

                Analytics(context, "Scan_crop_view")
                model.setList(TypeList.ImportPdf(scanData.value, null, context, ListAction.CREATE))
                controller.navigate(Screen.File_Edit.route)

            } catch (e: Exception) {
                LToast(context,context.getString(R.string.something_went_wrong_error))
            }


        }

        // filesClick only starts the checks. For PDFs, navigation happens later through
        // measurePdf, while text and images navigate immediately.
        Flag.FILES -> {

            filesClick(context, scope, model, controller, filesData, showLoader, maxDocError, currentPdfPageCount, misurePdf)

        }

        // With a multi-select result, clipData supplies up to 10 Uris, so picking 14 images keeps
        // the first 10, and an item without a Uri becomes Uri.EMPTY. Without clipData, the single
        // data Uri is used, and the !! throws if the result carries no Uri at all.
        Flag.IMAGE -> {

            val data = imageData.value?.data
            val clipData = data?.clipData
            val imageClipData = arrayListOf<Uri>()

            val listofImages = minOf((clipData?.itemCount ?: 0), 10)
            if (listofImages > 0) {
                for (images in 0 until listofImages) {
                    val imageUri = clipData?.getItemAt(images)?.uri ?: Uri.EMPTY
                    imageClipData.add(imageUri)
                }
            } else {
                imageClipData.add(imageData.value?.data?.data!!)
            }
            // In this branch, navigation is requested before setList, and navigationFrom is then
            // set to GalleryPrint for the edit screen.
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

        // The picked list is copied into a new MutableList before being wrapped, so later writes
        // to imageNewData do not affect the list passed to the view model.
        Flag.IMAGE_NEW -> {
            controller.navigate(Screen.File_Edit.route)
            model.setList(
                TypeList.MultipleImages(
                    imageNewData.element.toMutableList(),
                    null,
                    context,
                    ListAction.CREATE
                )
            )
            model.navigationFrom.value= NavName.GalleryPrint


        }

        // This is the deferred clipboard read used by non-premium users after the interstitial. It
        // behaves exactly like a premium tap.
        Flag.CLIPBOARD -> {
            clipboardClick(context, model, controller, emptyClipboard)
        }
        else -> {}
    }
}

/**
 * Shows the loader, initializes the ad SDK, and then loads an interstitial through the lazily
 * created InterstitialAdClass. The loader is hidden through loaderDoneAction. The pending import
 * runs only if InterstitialAdClass calls adClosedAction, which forwards the same state holders and
 * flag to eventAfterAd.
 */
fun loadAd(context: Context, showLoader: MutableState<Boolean>, activity: Activity,
           loadInterstitialAd: Lazy<InterstitialAdClass>,
           model: UriViewModel, controller: NavHostController,
           imageNewData: Ref.ObjectRef<List<Uri>>,
           scanData: MutableState<Uri>, scope: CoroutineScope,
           filesData: MutableState<Uri>, maxDocError: MutableState<Pair<Boolean,String>>,
           currentPdfPageCount: MutableIntState, misurePdf: MutableState<Boolean>,
           imageData: MutableState<ActivityResult?>,
           emptyClipboard: MutableState<Boolean>, flag: Flag,) {

    showLoader.value = true
    adInitialise()
    // The interstitial is requested only from the MobileAds.initialize completion listener, so
    // loading waits until the Google Mobile Ads SDK reports initialization finished. Both
    // initialization calls run on every invocation of loadAd.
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

// Composables that build the category row and the single item card used on the home screen.

@Composable
fun CategoryV2(content: @Composable RowScope.() -> Unit) {
    // Lays out its content in a full-width Row with 10dp between items, followed by a 10dp spacer,
    // so consecutive category rows are spaced the same as the cards inside a row.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        content()
    }
    Spacer(modifier = Modifier.height(10.dp))

}


/**
 * weight(1f) makes every card in a CategoryV2 row take an equal share of the width. enabled is
 * forwarded to clickNoAnim, which is how the scan card blocks taps while a request is pending. The
 * icon resource is loaded through Coil, and a small arrow is pinned to the top-end corner.
 */
@Composable
fun RowScope.ItemV2(icon: Int, title: String, enabled: Boolean = true, onClick: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .weight(1f)
            .shadow(
                elevation = 20.dp,
                shape = RoundedCornerShape(16.dp),
                spotColor = MBlackShade.copy(
                    alpha = 0.06f
                ),
            )
            .background(Color.White, RoundedCornerShape(16.dp))
            .clickNoAnim(enabled) {
                onClick.invoke()
            }
    ) {
        Column(
            modifier = Modifier
                .padding(start = 18.dp)
                .align(Alignment.CenterStart),
            Arrangement.Top, Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            Icon(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(icon)
                        .build(), contentScale = ContentScale.Fit
                ), contentDescription = "",
                Modifier
                    .size(30.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = title, color = Color.Black, fontSize = 17.sp, fontFamily = bold)

            Spacer(modifier = Modifier.height(16.dp))

        }
        Icon(
            painter = painterResource(id = R.drawable.arrow_v2), contentDescription = "",
            Modifier
                .padding(11.dp)
                .size(12.dp)
                .align(Alignment.TopEnd),
            tint = MBlackShade
        )
    }
}

// A category title followed by a row of two buttons.
@Composable
fun ColumnScope.CategoryView(
    title: String,
    icon: Int,
    title2: String,
    onClick: () -> Unit,
    icon2: Int,
    title3: String,
    onClick2: () -> Unit,
) {
    // The 13dp spacer above the title separates each category from the one before it in the parent
    // Column.
    Spacer(modifier = Modifier.height(13.dp))
    // The bold font family is built on every composition of a category, since it is not
    // remembered.
    val sfProBold = Font(R.font.sfprodisplaybold).toFontFamily()
    Text(
        text = title,
        modifier = Modifier
            .padding(start = 5.dp)
            .align(Alignment.Start),
        color = themeColorOld,
        fontSize = 17.sp,
        fontFamily = sfProBold,
    )
    Row(
        modifier = Modifier.padding(top = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons use weight(1f), so the two tiles share the row width equally around the
        // 14dp spacer.
        Buttons(
            icon, title2, onClick
        )
        Spacer(modifier = Modifier.width(14.dp))
        Buttons(
            icon2, title3, onClick2
        )
    }
}

/**
 * Draws a fixed-height 90dp tile. clip is applied before background and clickable, so both the
 * white fill and the click ripple are confined to the 13dp rounded shape.
 */
@Composable
fun RowScope.Buttons(iconId: Int, buttonText: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(90.dp)
            .fillMaxWidth()
            .weight(1f)
            .clip(shape = RoundedCornerShape(13.dp))
            .background(color = Color.White)
            .clickable { onClick.invoke() }
        , contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = Modifier.size(35.dp),
                tint = themeColor
            )
            Text(
                text = buttonText, color = themeColor,
                fontSize = 15.sp, fontFamily = FontFamily(Font(R.font.sfprodisplayregular)),
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * A composable helper that remembers a StartIntentSenderForResult launcher and forwards each
 * ActivityResult to onResult. Because it is remembered, the same launcher survives recompositions
 * of HomeScreen.
 */
@Composable
fun rememberLauncher(onResult: (ActivityResult) -> Unit): ActivityResultLauncher<IntentSenderRequest> =
    rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> onResult(result) }


/**
 * Assigns the value to the given state holder. Writing a MutableState notifies composables that
 * read it, so they recompose.
 */
private fun setScanData(state: MutableState<Uri>, value: Uri) {
    state.value = value
}

/**
 * Replaces the Uri held in the given state holder, such as the one filesClick and checkPdf read.
 */
internal fun setFilesData(state: MutableState<Uri>, value: Uri) {
    state.value = value
}

/**
 * Stores an ActivityResult in a non-null state holder, which differs from the nullable holder
 * HomeScreen uses for imageData.
 */
private fun setImageData(state: MutableState<ActivityResult>, value: ActivityResult) {
    state.value = value
}

/**
 * Writes through intValue, so the count is stored as a primitive Int without boxing.
 */
internal fun setPageCount(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Replaces the whole pair. A pair whose first value is true is what makes HomeScreen show
 * MaxDocAlertDialog with the second value as its message.
 */
internal fun setMaxDocError(state: MutableState<Pair<Boolean, String>>, value: Pair<Boolean, String>) {
    state.value = value
}
