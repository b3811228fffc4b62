/*
 * Renders a detail screen for the form held in formsViewModel.selectedForm: thumbnail, name,
 * metadata, preview images, description, required documents, eligibility and a feedback card, with
 * Edit and Print buttons in the bottom bar. A button tap goes straight to eventAfterAd for premium
 * users; otherwise loadAd shows the loader, loads an interstitial and calls eventAfterAd from the
 * ad callback. eventAfterAd downloads the form's fileUrl into a new PDF file on the IO dispatcher
 * through DownloadFile, and on success bumps the Firestore counter with sendCountFirebase. It then
 * either hands the file to the editor through UriViewModel or starts printing it. Local Compose
 * state flags, shared by these nested functions, decide which overlays are drawn, and a lifecycle
 * observer reads isPrintTap on resume to offer an in-app review after a print.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.KotlinClass.createPdfFile
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.Utils.NavName
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.Utils.adInitialise
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.DownloadDialog
import com.rennerel.printerapp.compose.dialog.FormFeedbackDialog
import com.rennerel.printerapp.compose.dialog.Style24CustomRatingDialog
import com.rennerel.printerapp.compose.dialog.Style2CustomRatingDialog
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.ui.Loader
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.ImagePlaceHolder
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.NewHomeScreenBG
import com.rennerel.printerapp.ui.theme.ScreenBackColor
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.White
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * designTag picks between two colour sets: 0 uses ScreenBackColor, ThemeColor and Color.Black, and
 * any other value uses NewHomeScreenBG, MThemeColor and MBlackShade. It is also forwarded to
 * DownloadDialog and FormFeedbackDialog. systemUiController and scope default to remembered
 * instances, so the coroutines launched below live as long as this composable stays in the
 * composition.
 */
@Composable
fun Form_Show(designTag:Int, navController: NavHostController, viewModel: UriViewModel,formsViewModel: FormsViewModel,dataStoreViewModel: DataStoreViewModel,systemUiController: SystemUiController = rememberSystemUiController(),scope: CoroutineScope = rememberCoroutineScope()) {
    val context = LocalContext.current
    // The cast throws ClassCastException if the composition's context is not an Activity; loadAd
    // hands this activity to the interstitial loader.
    val activity = LocalContext.current as Activity
    // Read during composition, so the Edit and Print lambdas capture the premium flag as of the
    // latest recomposition; the resume observer uses pref.isPremium() instead.
    val premium = dataStoreViewModel.isPremium.value
    // Remembered, so a single CustomSharedPreference instance serves every recomposition.
    val pref by remember { mutableStateOf(CustomSharedPreference(context)) }

    // SideEffect runs after every successful recomposition, so the bars are reset to transparent
    // with dark icons each time this screen recomposes.
    SideEffect {
        systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = true)
    }

    // The lazy delegate builds the object only when loadAd first touches it, so a premium user who
    // never reaches loadAd never constructs it.
    val interstitialAdClass by lazy { InterstitialAdClass() }

    //Loader
    var showLoader by remember { mutableStateOf(false) }
    // Drawn on top while showLoader is true: loadAd sets it, and the first callback passed to
    // loadInterstitial clears it.
    if (showLoader){
        Loader()
    }

    // Set true just before PrintClassInit runs; the ON_RESUME observer reads it and then clears
    // it, so a review prompt is tied only to coming back from a print.
    var isPrintTap by remember { mutableStateOf(false) }

    // Download Dialog
    var downloadDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so the view event is logged once each time this screen enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit){
        Analytics(context, "Form_Select_view")
    }

    // DownloadFile sets downloadDialog at its start and clears it on every exit path.
    if (downloadDialog){
        DownloadDialog(designTag) {
            downloadDialog = false
        }
    }

    // Remembered so the same ReviewManager is used across recompositions.
    val reviewManager = remember { ReviewManagerFactory.create(context) }

    // Asks for ReviewInfo asynchronously and launches the review flow only when that task
    // succeeds; on failure nothing is shown.
    fun OpenInAppReview() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                reviewManager.launchReviewFlow(context as Activity, reviewInfo)
            }
        }
    }

    //Free user rating Dialog
    var isRatingDialogShow by remember { mutableStateOf(false) }
    if (isRatingDialogShow){
        Dialog(onDismissRequest = { }) {
            Style2CustomRatingDialog({
                isRatingDialogShow = false
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            }, { isRatingDialogShow = false })
        }
    }

    var isRatingDialog2Show by remember { mutableStateOf(false) }
    // Same wiring as the style-2 dialog, but usePlatformDefaultWidth = false lets
    // Style24CustomRatingDialog set its own width instead of the platform dialog width.
    if (isRatingDialog2Show){
        Dialog(onDismissRequest = { },
            properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Style24CustomRatingDialog({
                isRatingDialog2Show = false
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            }, { isRatingDialog2Show = false })
        }
    }

    //Download PDF File
    fun DownloadFile(path: File): Boolean {
        // Called inside withContext(Dispatchers.IO), so it blocks that worker until the whole body
        // is on disk. It returns true only after a 200 response and a complete copy; it returns
        // false when fileUrl is null or when anything throws.
        downloadDialog = true
        try {
            // fileUrl is a URL (openConnection is called on it); null means there is nothing to
            // download, and the else branch reports a generic error.
            if (formsViewModel.selectedForm.fileUrl!=null){
                // The cast assumes an HTTP or HTTPS URL; any other scheme throws
                // ClassCastException, which the outer catch turns into the error toast and false.
                val urlConnection: HttpURLConnection = formsViewModel.selectedForm.fileUrl?.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "GET"
                urlConnection.connect()
                // Only 200 counts as success: a 404, for example, logs "Server returned HTTP 404
                // Not Found" and throws "HTTP 404", which ends in the outer catch.
                if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                    Log.e(Util.TAG, "Server returned HTTP " + urlConnection.responseCode
                            + " " + urlConnection.responseMessage)
                    throw Exception("HTTP ${urlConnection.responseCode}")
                }

                // download the file
                try {
                    // FileOutputStream overwrites whatever is at path, and the nested use blocks
                    // close both streams even when the copy throws.
                    FileOutputStream(path).use { fileOutputStream ->
                        urlConnection.inputStream.use { input ->
                            val buffer = ByteArray(1024)
                            var read: Int
                            // The also assigns read inside the condition; the loop stops when read
                            // returns -1. Writing only read bytes handles a short last chunk: a
                            // 2500-byte file is written as 1024, 1024 and 452 bytes.
                            while (input.read(buffer).also { read = it } != -1) {
                                fileOutputStream.write(buffer, 0, read)
                            }
                        }
                    }
                } finally {
                    // The finally disconnects even when the copy throws; the exception still
                    // reaches the outer catch, which returns false.
                    urlConnection.disconnect()
                }
                // Reached only after the stream is fully copied and closed, so a true result means
                // the file at path is complete.
                downloadDialog = false
                return true

            }else{
                downloadDialog = false
                // The toast is moved to Dispatchers.Main because this function runs on the IO
                // dispatcher.
                scope.launch(Dispatchers.Main) {
                    LToast(context, context.getString(R.string.something_went_wrong_error))
                }
                return false
            }

        } catch (e: Exception) {
            downloadDialog = false
            scope.launch(Dispatchers.Main) {
                LToast(context, context.getString(R.string.something_went_wrong_error))
            }
            return false
        }
    }

    // Shared end point for both buttons, reached directly for premium users or from the
    // interstitial callback in loadAd. Each branch checks connectivity first and shows the
    // no-internet message instead of starting a download.
    fun eventAfterAd(flag: Form) {
        if (flag==Form.EDIT){
            if (Util.isConnected(context)){
                try {
                    // Set before the download starts, so the value is already in place by the time
                    // File_Edit is navigated to.
                    viewModel.navigationFrom.value = NavName.Form_Edit
                    // createPdfFile supplies the target File that DownloadFile fills; the print
                    // branch uses it the same way.
                    val path = context.createPdfFile()
                    // Only DownloadFile runs on Dispatchers.IO; after withContext returns, the
                    // rest resumes on scope's own dispatcher, where navigation and view-model
                    // updates happen.
                    scope.launch {
                        var success = false
                        withContext(Dispatchers.IO) {
                            success = DownloadFile(path)
                        }
                        // On failure nothing more happens here, because DownloadFile has already
                        // shown the error toast.
                        if (success) {
                            // The Firestore counter is bumped only after a successful download, so
                            // failed or offline attempts are not counted.
                            sendCountFirebase(formsViewModel.selectedForm.country, formsViewModel.selectedForm.DocID)
                            val uri = Uri.fromFile(path)
                            val listAction = ListAction.CREATE
                            // The downloaded file is handed over as a file Uri wrapped in
                            // TypeList.ImportPdf with ListAction.CREATE, and the editor route is
                            // pushed right after.
                            viewModel.setList(TypeList.ImportPdf(uri,listAction = listAction,
                                context = context))
                            navController.navigate(Screen.File_Edit.route)
                        }
                    }
                }catch (e:Exception){

                }

            }else{
                // Util.noInternet gets a view from the activity, its resources and the context to
                // show the offline message.
                val view: View = Util.View(context as Activity)
                val resources: Resources = (context as Activity).resources
                Util.noInternet(view, resources, context)
            }

        }else if (flag==Form.PRINT){
            // Same download step as the edit branch; success starts printing instead of
            // navigating.
            if (Util.isConnected(context)) {
                val path = context.createPdfFile()
                scope.launch {
                    var success = false
                    withContext(Dispatchers.IO) {
                        success = DownloadFile(path)
                    }
                    if (success) {
                        sendCountFirebase(formsViewModel.selectedForm.country, formsViewModel.selectedForm.DocID)
                        // Set before PrintClassInit so that, when the activity resumes after the
                        // print UI, the ON_RESUME observer sees a print has just happened.
                        isPrintTap = true
                        PrintClassInit(context, path, premium)
                    }
                }
            } else {
                val view: View = Util.View(context as Activity)
                val resources: Resources = (context as Activity).resources
                Util.noInternet(view, resources, context)
            }
        }
    }

    fun loadAd(flag: Form) {
        // The loader appears at once, before the ads SDK has started.
        showLoader = true
        adInitialise()
        // The interstitial is requested only inside the MobileAds.initialize completion callback.
        // Of the two callbacks, the first clears showLoader and the second runs
        // eventAfterAd(flag), so the download and the next screen wait for that second callback.
        MobileAds.initialize(context) {
            interstitialAdClass.loadInterstitial(activity,
                "ca-app-pub-0000000000000000/0000000000",
                {
                    showLoader = false
                },
                {
                    eventAfterAd(flag)
                })
        }
    }

    //Free User Rating Popup (style 2 / style 24), shown on the first form open
    val prefOpenFormFirstly = dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefOpenFormFirstly).collectAsState(initial = false)
    val ratingPopupS2R5 = dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefS2R5isActive).collectAsState(initial = false)
    val ratingPopupS3R4 = dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefS3R4isActive).collectAsState(initial = false)
    // All three flows start at false through collectAsState, so the first pass does nothing. The
    // effect reruns whenever any of the three values changes. Example: with S2R5 active on a first
    // open, the next run sees prefOpenFormFirstly false and S2R5 true, saves true and shows the
    // style-2 dialog. When the saved true flows back, the effect reruns and both conditions fail.
    // If S2R5 and S3R4 are both true in the same run, both flags are set and both dialogs are
    // composed.
    LaunchedEffect(prefOpenFormFirstly.value,ratingPopupS2R5.value,ratingPopupS3R4.value){
        if (!prefOpenFormFirstly.value && ratingPopupS2R5.value){
            dataStoreViewModel.savePrefBoolean(DataStoreRepository.prefOpenFormFirstly,true)
            isRatingDialogShow = true
        }
        if (!prefOpenFormFirstly.value && ratingPopupS3R4.value){
            dataStoreViewModel.savePrefBoolean(DataStoreRepository.prefOpenFormFirstly,true)
            isRatingDialog2Show = true
        }
    }

    //Free User Rating (Style-1 rating popup)
    val ratingPopupS1R5 by dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefS1R5isActive).collectAsState(initial = false)
    // rememberUpdatedState keeps the current lifecycle owner; keying the DisposableEffect on it
    // re-registers the observer if the owner changes.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // onDispose removes the observer when the screen leaves the composition or the owner changes,
    // so an observer never outlives this screen.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // isPrintTap and ratingPopupS1R5 are delegated State reads, so the observer sees
                // their current values without the effect restarting. The review is offered only
                // after a print tap, with the style-1 flag active and pref reporting a non-premium
                // user.
                if (isPrintTap && ratingPopupS1R5 && !pref.isPremium()) {
                    OpenInAppReview()
                }
                // Cleared on every resume, whatever the outcome above, so only the first resume
                // after a print can trigger the review.
                isPrintTap = false
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }


    //Feed Back Dialog
    var feedbackDialog by remember { mutableStateOf(false) }
    // feedbackDialog is set only from the feedback card, and only when a connection is present.
    if (feedbackDialog){
        FormFeedbackDialog(designTag, formsViewModel.selectedForm) {
            feedbackDialog = false
        }
    }

    // The status bar inset is applied on the outer Column, so the offline banner and the Scaffold
    // both start below the status bar.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(if (designTag == 0) ScreenBackColor else NewHomeScreenBG)
        .statusBarsPadding()) {
        // Connectivity is checked only while composing, so the red banner changes only when
        // something else causes a recomposition, not when the network changes.
        if (!Util.isConnected(context)) {
            Surface(modifier = Modifier.fillMaxWidth(), color = Color.Red) {
                Text(text = "No internet connection", modifier = Modifier.padding(4.dp), color = Color.White)
            }
        }
        // navigationBarsPadding keeps the bottom bar's Edit and Print buttons above the system
        // navigation bar.
        Scaffold(
            modifier = Modifier
                .background(Color.White)
                .navigationBarsPadding(),
            topBar = {
                androidx.compose.material.TopAppBar(
                    title = {
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "",
                                tint = if (designTag == 0) Color.Black else MBlackShade)
                        }
                    },
                    backgroundColor = if (designTag == 0) ScreenBackColor else NewHomeScreenBG,
                    elevation = 0.dp,
                )
            },
            bottomBar = {
                BottomAppBar(
                    backgroundColor = Color.White,
                    contentPadding = PaddingValues(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
                    content = {
                        Button(
                            onClick = { if (premium) eventAfterAd(Form.EDIT) else loadAd(Form.EDIT) },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(backgroundColor = if (designTag == 0) ThemeColor else MThemeColor)
                        ) {
                            Text(text = "Edit", color = White, fontFamily = bold)
                        }
                        Spacer(Modifier.width(10.dp))
                        Button(
                            onClick = { if (premium) eventAfterAd(Form.PRINT) else loadAd(Form.PRINT) },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(backgroundColor = if (designTag == 0) ThemeColor else MThemeColor)
                        ) {
                            // Both buttons take weight(1f), so they split the bar's width equally
                            // on either side of the 10dp spacer.
                            Text(text = "Print", color = White, fontFamily = bold)
                        }
                    })
            },
            backgroundColor = if (designTag == 0) ScreenBackColor else NewHomeScreenBG,
            content = {
                Column(modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 100.dp)) {
                    // The 100dp bottom padding comes after verticalScroll in the modifier chain,
                    // so it sits inside the scrolled content and adds 100dp of scrollable space
                    // after the last card.
                    Spacer(Modifier.height(5.dp))
                    //Item  Data
                    Row(modifier = Modifier
                        .padding(start = 14.dp, end = 14.dp)
                        .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Size.ORIGINAL loads the image at full resolution before cropping into an
                        // 85dp square. The second crossfade call sets a 300 ms fade, and the
                        // placeholder drawable shows while loading.
                        Image(
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(formsViewModel.selectedForm.thumbnailURL)
                                    .size(Size.ORIGINAL)
                                    .placeholder(R.drawable.landscape_ic)
                                    .crossfade(true)
                                    .crossfade(300)
                                    .build(),
                                contentScale = ContentScale.Crop,
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .height(85.dp)
                                .aspectRatio(1f)
                                .shadow(1.dp, RoundedCornerShape(15.dp))
                                .background(ImagePlaceHolder, RoundedCornerShape(15.dp)),
                            contentScale = ContentScale.Crop
                        )

                        Spacer(Modifier.width(10.dp))
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.SpaceEvenly){
                            // The name has no maxLines and uses TextOverflow.Visible, so long
                            // names wrap; the three lines below are cut to one line with an
                            // ellipsis.
                            Text(formsViewModel.selectedForm.name,
                                color = if (designTag == 0) Color.Black else MBlackShade,
                                fontSize = 16.sp,
                                fontFamily = bold,
                                overflow = TextOverflow.Visible)
                            // Each metadata line is a localized label string joined directly to
                            // the raw field value, with no separator added here.
                            Text(stringResource(R.string.last_update)+formsViewModel.selectedForm.lastUpdate,
                                color = if (designTag == 0) Color.Black else MBlackShade,
                                fontSize = 14.sp,
                                fontFamily = regular,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis)
                            Text(stringResource(R.string.category_colon)+formsViewModel.selectedForm.category,
                                color = if (designTag == 0) Color.Black else MBlackShade,
                                fontSize = 14.sp,
                                fontFamily = regular,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis)
                            Text(stringResource(R.string.country_)+formsViewModel.selectedForm.country,
                                color = if (designTag == 0) Color.Black else MBlackShade,
                                fontSize = 14.sp,
                                fontFamily = regular,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis)
                        }
                    }
                    Spacer(Modifier.height(15.dp))
                    Divider(modifier = Modifier
                        .alpha(0.7f)
                        .padding(horizontal = 14.dp))
                    Spacer(Modifier.height(15.dp))
                    //Preview
                    Row(modifier = Modifier
                        .padding(horizontal = 14.dp),verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier
                                .width(1.8.dp)
                                .height(22.dp)
                                .background(if (designTag == 0) ThemeColor else MThemeColor)
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(stringResource(R.string.preview),
                            color = if (designTag == 0) ThemeColor else MThemeColor,
                            fontSize = 18.sp,
                            fontFamily = bold)
                    }
                    Spacer(Modifier.height(10.dp))

                    // The row is skipped only when quickLookURLs is null; an empty list still
                    // draws an empty row with its spacing. Each URL becomes a 110dp square clipped
                    // to 10dp corners.
                    if (formsViewModel.selectedForm.quickLookURLs != null){
                        LazyRow(contentPadding = PaddingValues(horizontal = 14.dp),horizontalArrangement = Arrangement.spacedBy(10.dp)){
                            items(formsViewModel.selectedForm.quickLookURLs.orEmpty()){item ->
                                Image( painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(item)
                                        .size(Size.ORIGINAL)
                                        .placeholder(R.drawable.banner_placeholder)
                                        .crossfade(300)
                                        .build(),
                                    contentScale = ContentScale.Crop,
                                ),
                                    contentDescription = "",
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .size(110.dp)
                                        .aspectRatio(1f)
                                        .clip(RoundedCornerShape(10.dp))
                                        .background(if (designTag == 0) ImagePlaceHolder else MThemeColor.copy(alpha = 0.1f)))
                            }
                        }
                    }

                    Spacer(Modifier.height(15.dp))
                    Divider(modifier = Modifier
                        .alpha(0.7f)
                        .padding(horizontal = 14.dp))
                    Spacer(Modifier.height(15.dp))

                    //Description
                    if (!formsViewModel.selectedForm.discription.isNullOrEmpty()){
                        // The section is drawn only when discription is neither null nor empty;
                        // the heading is a 1.8dp theme-coloured bar, 10dp of space and a title.
                        Row(modifier = Modifier
                            .padding(horizontal = 14.dp),verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .width(1.8.dp)
                                    .height(22.dp)
                                    .background(if (designTag == 0) ThemeColor else MThemeColor)
                            )
                            Spacer(Modifier.width(10.dp))
                            Text(stringResource(R.string.description),
                                color = if (designTag == 0) ThemeColor else MThemeColor,
                                fontSize = 18.sp,
                                fontFamily = bold)
                        }
                        Spacer(Modifier.height(5.dp))
                        // The 27dp start inset lines the body up with the heading text, which
                        // starts at 14 + 1.8 + 10 = 25.8dp.
                        Text(formsViewModel.selectedForm.discription, Modifier.padding(start = 27.dp, end = 14.dp),
                            color =if (designTag == 0) Color.Black else MBlackShade,
                            fontSize = 15.sp,
                            fontFamily = regular)

                        Spacer(Modifier.height(15.dp))

                    }

                    //Required Document
                    if (!formsViewModel.selectedForm.Required_document.isNullOrEmpty()){
                        // Drawn only when Required_document has at least one entry; each entry
                        // gets its own bulleted row.
                        Row(modifier = Modifier
                            .padding(horizontal = 14.dp),verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .width(1.8.dp)
                                    .height(22.dp)
                                    .background(if (designTag == 0) ThemeColor else MThemeColor)
                            )
                            Spacer(Modifier.width(10.dp))
                            Text(stringResource(R.string.required_document),
                                color = if (designTag == 0) ThemeColor else MThemeColor,
                                fontSize = 18.sp,
                                fontFamily = bold)
                        }
                        Spacer(Modifier.height(10.dp))
                        Column(Modifier.padding(start = 20.dp, end = 14.dp)) {
                            for (text in formsViewModel.selectedForm.Required_document) {
                                Row{
                                    // The bullet is an 8dp circle inside 8dp of padding on each
                                    // side, so it takes 24dp before each line of text.
                                    Box(Modifier
                                        .padding(8.dp)
                                        .size(8.dp)
                                        .background(
                                            if (designTag == 0) ThemeColor else MThemeColor,
                                            CircleShape
                                        ))
                                    Text(text=text,
                                        modifier = Modifier.fillMaxWidth(),
                                        color =if (designTag == 0) Color.Black else MBlackShade,
                                        fontSize = 15.sp,
                                        fontFamily = regular)
                                }
                            }
                        }
                        Spacer(Modifier.height(15.dp))
                    }

                    //Eligibility
                    if (!formsViewModel.selectedForm.eligibility.isNullOrEmpty()){
                        // Same layout as the required-document section, shown only for a non-empty
                        // eligibility list.
                        Row(modifier = Modifier
                            .padding(horizontal = 14.dp),verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .width(1.8.dp)
                                    .height(22.dp)
                                    .background(if (designTag == 0) ThemeColor else MThemeColor)
                            )
                            Spacer(Modifier.width(10.dp))
                            Text(stringResource(R.string.eligibility),
                                color = if (designTag == 0) ThemeColor else MThemeColor,
                                fontSize = 18.sp,
                                fontFamily = bold)
                        }
                        Spacer(Modifier.height(10.dp))
                        Column(Modifier.padding(start = 20.dp, end = 14.dp)) {
                            for (text in formsViewModel.selectedForm.eligibility) {
                                Row{
                                    Box(Modifier
                                        .padding(8.dp)
                                        .size(8.dp)
                                        .background(
                                            if (designTag == 0) ThemeColor else MThemeColor,
                                            CircleShape
                                        ))
                                    Text(text=text, modifier = Modifier.fillMaxWidth(),
                                        color =if (designTag == 0) Color.Black else MBlackShade,
                                        fontSize = 15.sp,
                                        fontFamily = regular)
                                }
                            }
                        }
                        Spacer(Modifier.height(15.dp))
                    }


                    // This divider is always drawn, even when the description, required-document
                    // and eligibility sections are all skipped.
                    Divider(modifier = Modifier
                        .alpha(0.7f)
                        .padding(horizontal = 14.dp))
                    Spacer(Modifier.height(15.dp))


                    //Feed back
                    Box(modifier = Modifier
                        .padding(horizontal = 14.dp)
                        .fillMaxWidth()
                        .height(110.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .background(if (designTag == 0) ThemeColor else MThemeColor)
                        .clickable {
                            // The dialog opens only when online; offline taps show the same
                            // no-internet message as the Edit and Print paths.
                            if (Util.isConnected(context)) {
                                feedbackDialog = true
                            } else {
                                val view: View = Util.View(context as Activity)
                                val resources: Resources = (context as Activity).resources
                                Util.noInternet(view, resources, context)
                            }
                        }){
                        Column(Modifier
                            .padding(start = 20.dp)
                            .align(Alignment.CenterStart),
                            verticalArrangement = Arrangement.Center){
                            Text(text = stringResource(R.string.feedback), color = White, fontSize = 20.sp, fontFamily = bold)
                            Spacer(Modifier.height(5.dp))
                            Text(text = stringResource(R.string.tap_here_and_let_us_know_any_queries_with_regards_to_this_form), modifier = Modifier.fillMaxWidth(0.7f), color = White, fontSize = 16.sp, fontFamily = regular)
                        }
                        Icon(painter = painterResource(id = R.drawable.ic_arrow_white), contentDescription = "", modifier = Modifier
                            .padding(end = 15.dp)
                            .size(15.dp)
                            .align(Alignment.CenterEnd), tint = Color.White)

                        // The decorative icon is pushed 50dp below the card's bottom edge; the
                        // card's 15dp rounded clip also clips its children, so the lower part is
                        // cut off.
                        Icon(painter = painterResource(id = R.drawable.ic_feeback_design), contentDescription = "", modifier = Modifier
                            .size(140.dp)
                            .align(Alignment.BottomEnd)
                            .offset(y = 50.dp), tint = White.copy(alpha = 0.15f))
                    }

                }
            }
        )
    }
}

/**
 * Tells eventAfterAd which action to run once the ad step is passed or skipped: EDIT downloads and
 * opens the editor, PRINT downloads and prints.
 */
enum class Form{
    EDIT,
    PRINT,
}

// Increments the selection count of a form in Firestore
fun sendCountFirebase(country:String, docName:String){
    // Builds the nested map {forms: {country: {forms: {docName: {selectedCount: increment(1)}}}}}.
    // Example: country X and docName d1 bump appData/data at forms.X.forms.d1.selectedCount.
    val innerMap = HashMap<String, Any>()
    // FieldValue.increment is applied on the server, so simultaneous selections from many devices
    // all count; a missing field is treated as 0 and becomes 1.
    innerMap["selectedCount"] = FieldValue.increment(1)
    val anotherMap = HashMap<String, Any?>()
    anotherMap[docName] = innerMap
    val topFormsMap = HashMap<String, Any?>()
    topFormsMap["forms"] = anotherMap
    val countryMap = HashMap<String, Any?>()
    countryMap[country] = topFormsMap
    val finalMap = HashMap<String, Any?>()
    finalMap["forms"] = countryMap

    // SetOptions.merge merges the nested maps field by field, so only this one counter is touched
    // and other countries or forms in the document keep their data. No listener is attached, so
    // the result of the write is not checked here.
    FirebaseFirestore.getInstance()
        .collection("appData")
        .document("data")
        .set(finalMap, SetOptions.merge())
}
