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

/**
 * Home screen with two layouts: designTag 0 shows the category rows, any other value shows the V2
 * grid with the gradient premium banner. On first entry it also handles an image or PDF that was
 * shared into the app.
 */
@Composable
fun HomeScreen(
    designTag: Int, navController: NavHostController, viewModel: UriViewModel, dataStoreViewModel: DataStoreViewModel, formsViewModel: FormsViewModel,pagerState: PagerState,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    val context = LocalContext.current
    // This cast throws if the screen is ever composed with a context that is not an Activity. The
    // scanner and the intent handling both rely on it.
    val activity = LocalContext.current as Activity
    // isPremium is a State, so each callback reads .value when it runs and sees the current
    // status, not the status from the last composition.
    val isPremium = dataStoreViewModel.isPremium
    var clipboardDialog by remember { mutableStateOf(false) }
    if (clipboardDialog) {
        ClipboardDialog(designTag) {
            clipboardDialog = false
        }
    }




    /**
     * Interstitial ads Functions
     */
    val interstitialAdClass by lazy {
        InterstitialAdClass()
    }
    var showLoader by remember {
        mutableStateOf(false)
    }
    if(showLoader)
        Loader()

    // Keyed on Unit, so the view event fires once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        Analytics(context, "Home_view")

    }




    /**
     * Result Launcher File definition
     */
    var scanData by remember { mutableStateOf(Uri.EMPTY) }
    // Uri.EMPTY stands for "nothing chosen yet". Each launcher result overwrites it before the
    // matching Flag is passed on.
    var filesData by remember { mutableStateOf(Uri.EMPTY) }
    var imageData by remember { mutableStateOf<ActivityResult?>(null) }
    var imageNewData = remember { mutableListOf(Uri.EMPTY) }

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
    var measurePdf by remember { mutableStateOf(false) }
    var pageCount by remember { mutableIntStateOf(0) }
    // first controls whether the dialog is shown; second holds the message it displays.
    var maxDocError by remember { mutableStateOf(Pair<Boolean, String>(false, "")) }

    if(maxDocError.first){
        // onDismissRequest does nothing, so back presses and outside taps cannot close the dialog.
        // Only the MaxDocAlertDialog callback hides it.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            MaxDocAlertDialog(themeTag = designTag, message = maxDocError.second) {
                // Clearing the message along with the flag leaves no stale text for the next time
                // the dialog opens.
                maxDocError = Pair(false, "");
            }
        }
    }



    /**
     * Extracting data from intent
     */
    LaunchedEffect(key1 = Unit) {
        try {
            // The flag lives in the view model, which outlives this composable. Setting it before
            // reading the intent makes a shared file open only once, even though this effect runs
            // again each time the screen re-enters composition.
            if (!viewModel.isReceivedIntent.value) {
                viewModel.isReceivedIntent.value = true
                val intent = (context as Activity).intent
                val type = intent.type

                // Shares with no MIME type are ignored. Only ACTION_SEND with an image or PDF, and
                // ACTION_SEND_MULTIPLE with images, are handled.
                if (!type.isNullOrEmpty()) {

                    if (intent.action == Intent.ACTION_SEND) {

                        if (type.startsWith("image/")) {
                            Analytics(context, "singleimg_share")
                            val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                            imageUri?.let {
                                // The list is stored in the view model before navigating, so
                                // File_Edit already has it when it opens.
                                viewModel.setList(
                                    TypeList.MultipleImages(
                                        mutableListOf(it),
                                        action = ListAction.CREATE,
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
                                // The malformed check runs before the size check and the page
                                // count, so a broken PDF never reaches PdfRenderer here.
                                if (isPDFMalformed(it, context)) {
                                    LToast(context, context.getString(R.string.malformed_error))

                                } else {
                                    // The limit is 100,000,000 bytes, which is 100 MB in decimal
                                    // units. Exactly that size is accepted; larger files only get
                                    // a toast.
                                    if (getFileSize(
                                            pdfUri,
                                            contentResolver
                                        ) <= 100000000L
                                    ) {
                                        // Page counting runs off the main thread because opening a
                                        // large PDF can be slow. The loader flag brackets the
                                        // work.
                                        scope.launch(Dispatchers.Default) {
                                            // Count the pages of the shared PDF while the loader is shown
                                            showLoader = true
                                            try {
                                                // openFileDescriptor can return null. In that case,
                                                // or when PdfRenderer throws, pageCount keeps its
                                                // previous value, which starts at 0.
                                                contentResolver.openFileDescriptor(pdfUri, "r")?.use { descriptor ->
                                                    val renderer = PdfRenderer(descriptor)
                                                    pageCount = renderer.pageCount
                                                    // The renderer is closed inside the use block,
                                                    // before the descriptor is released.
                                                    renderer.close()
                                                }
                                            } catch (e: Exception) {
                                            }
                                            showLoader = false
                                        }.invokeOnCompletion {
                                            scope.launch {
                                                // filesData is set before checkPdf so the PDF being
                                                // checked is the one just shared.
                                                filesData = pdfUri
                                                checkPdf(pageCount)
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
                            // More than 50 images rejects the whole share with the alert dialog.
                            // Exactly 50 is accepted.
                            if (imageUris.size > 50) {
                                maxDocError = true to context.getString(R.string.you_can_select_up_to_50_images)
                            } else {
                                viewModel.setList(
                                    TypeList.MultipleImages(
                                        imageUris,
                                        action = ListAction.CREATE,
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
    LaunchedEffect(key1 = measurePdf, key2 = Dispatchers.Main) {
        if(measurePdf)
            checkPdf(pageCount)
    }



    /**
     * Choose photos with the system picker (below Android 11)
     */
    var imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            imageData = result
            // Premium users go straight to eventAfterAd. Everyone else goes through loadAd with
            // the same Flag, so the stored result must be in place before either call.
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
        // An empty result means the user backed out, so nothing is stored and no ad is loaded.
        if(it.isNotEmpty()){
            imageNewData = it as MutableList<Uri>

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
                // Any exception while storing the document or starting the ad flow ends in a
                // generic toast instead of a crash.
                try {
                    filesData = it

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
        // Cancelled scans leave scanData unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            val result = GmsDocumentScanningResult.fromActivityResultIntent(it.data)
            // Only the PDF result format is requested below. A missing result or a missing PDF is
            // ignored silently.
            result?.pdf?.let {
                scanData = it.uri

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
                            // Scanner settings: camera only with no gallery import, at most 50
                            // pages, PDF output, full mode.
                            val options = GmsDocumentScannerOptions.Builder()
                                .setGalleryImportAllowed(false)
                                .setPageLimit(50)
                                .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
                                .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
                                .build()

                            val scanner = GmsDocumentScanning.getClient(options)
                            // getStartScanIntent is asynchronous. The IntentSender is launched
                            // only on success, and a failure shows a toast. Exceptions thrown
                            // while building the client are swallowed.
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
                            // if no app can handle the request, and that exception is swallowed.
                            pickDocument.launch(
                                arrayOf(
                                    "text/*",
                                    "application/pdf",
                                    "image/*"
                                )
                            )
                        } catch (e: Exception) { }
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
                            // EXTRA_ALLOW_MULTIPLE lets the user select several images. This
                            // branch still goes through the same IMAGE flag as a single pick.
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
                // The upgrade row is shown only to non-premium users.
                if (!isPremium.value)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(themeColor)
                            .clickable {
                                // The source is recorded before navigating so the premium screen
                                // can tell which button opened it.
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

                if(!isPremium.value){
                    // aspectRatio 3.12 ties the banner height to its width. For example, 312 dp
                    // wide gives a banner 100 dp tall.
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
                    // The gap below the banner exists only when the banner does, so premium users
                    // see the grid start at the top padding.
                    Spacer(modifier = Modifier.height(27.dp))
                }

                CategoryV2 {
                    ItemV2(R.drawable.ic_import_text, stringResource(id = R.string.import_text)) {
                        Analytics(context, "Home_import_text_tap")
                        importTextPhotoPicker.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                    // value1 starts true and is set to false on the first scan tap. It is
                    // remembered per composition of this grid cell and passed to ItemV2.
                    var value1 by remember { mutableStateOf(true) }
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
                            // Same scanner options and success or failure handling as the first
                            // layout's scan button.
                            scanner.getStartScanIntent(context as Activity).addOnSuccessListener {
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


                }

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
                    ItemV2(R.drawable.doc_v2,"Document Print") {
                        Analytics(context, "Home_files_tap")
                        // Unlike the first layout, this launch is not wrapped in a try, so an
                        // exception from launching propagates.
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
                    // Drive uses the same document picker as Document Print, without the
                    // connectivity check used in the first layout.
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
                    ItemV2(R.drawable.webpage_v2,"Web Pages") {
                        Analytics(context, "Home_webpage_tap")
                        // Navigates without the connectivity check used by the first layout's
                        // Webpage button.
                        navController.navigate(Screen.Webpage.route)
                    }


                }

                CategoryV2 {
                    ItemV2(R.drawable.printables_v2,"Printables") {
                        // Printables and Form Print both animate the pager to page index 1.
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
