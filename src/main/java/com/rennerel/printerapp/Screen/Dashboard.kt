/*
 * Builds the home dashboard in Jetpack Compose. Dashboard picks one of two layouts by homeDesign,
 * and each layout combines a header, a three-tab TabLayout and the TabContent pager, both driven
 * by one shared PagerState, plus an adaptive AdMob banner for non-premium users. Dashboard also
 * handles screen-wide behaviour: a one-time notification permission request, the launch-time
 * premium screen, back navigation that returns to page 0 before offering to exit, and, from
 * Android 14, a drag-and-drop overlay. Dropped images go straight to the editor. A dropped PDF is
 * checked for damage and size, has its pages counted on a background dispatcher, and then reaches
 * the editor through onDroppedPdfCompleted.
 */
package com.rennerel.printerapp.Screen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.mimeTypes
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.core.app.ActivityCompat
import androidx.core.view.DragAndDropPermissionsCompat
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.Utils.adInitialise
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.dashedBorder
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.getFileSize
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.isPDFMalformed
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.Dashboard_Dialog.ExitDialog
import com.rennerel.printerapp.compose.dialog.MaxDocAlertDialog
import com.rennerel.printerapp.compose.viewModel.DashboardViewModel
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.C_646464
import com.rennerel.printerapp.ui.theme.C_F2B3CFFF
import com.rennerel.printerapp.ui.theme.C_F2F2F3F4
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.NewHomeScreenBG
import com.rennerel.printerapp.ui.theme.ScreenBackColor
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColorOld
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Ad unit id that BannersAds assigns to every AdView it creates.
 */
const val BANNER_ID = "YOUR_BANNER_AD_UNIT_ID"
const val BANNER_ID_TEST = "ca-app-pub-3940256099942544/6300978111"

/**
 * Root screen. The scope and pagerState defaults are remembered here and passed down, so the back
 * handler, the tabs and the pager all read and move the same page index.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
@Composable
fun Dashboard(
    homeDesign: Int, navController: NavHostController, viewModel: UriViewModel, formsViewModel: FormsViewModel,
    filesViewModel: FilesViewModel, dashboardViewModel: DashboardViewModel,
    dataStoreViewModel: DataStoreViewModel, scope: CoroutineScope = rememberCoroutineScope(),
    pagerState: PagerState = rememberPagerState()
) {
    // The flag is set before the permission composable runs, so later recompositions skip this
    // block and the request is not repeated from here.
    if (!dashboardViewModel.isShowPermissionState()) {
        dashboardViewModel.setShowPermissionState(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) AskNotificationPermission()
    }
    // Composed on every pass; it keeps its own guard, so the premium screen is not shown again on
    // each recomposition.
    MarketingPremiumScreen(dataStoreViewModel, viewModel, navController)
    var exitApp by remember { mutableStateOf(false) }
    // Back on any tab other than the first scrolls to tab 0. Only a back press on tab 0 opens the
    // exit dialog.
    BackHandler(true) {
        if (pagerState.currentPage != 0) scope.launch { pagerState.animateScrollToPage(0) }
        else exitApp = true
    }
    // The first callback finishes the activity. The second only clears the flag, which removes the
    // dialog on the next recomposition.
    if (exitApp) {
        val activity = LocalContext.current as Activity
        ExitDialog(homeDesign, { activity.finish() }, { exitApp = false })
    }
    Box {
        // homeDesign 0 gives the original layout and any other value gives the second one. The
        // drop overlay below is declared after it inside the same Box, so it is drawn on top.
        if (homeDesign == 0) DefaultDesign(navController, pagerState, viewModel, formsViewModel, filesViewModel, dataStoreViewModel)
        else SecondDesign(navController, pagerState, viewModel, formsViewModel, filesViewModel, dataStoreViewModel)
        val backgroundColor = remember { mutableStateOf(C_F2F2F3F4) }
        // Prefix matching lets "image/png" or "image/jpeg" pass through "image/", while a PDF must
        // report exactly "application/pdf" at its start.
        val validMimeTypePrefixes = remember { setOf("image/", "application/pdf") }
        // Starts at 0, so the overlay stays invisible until a drag begins. Only the helper
        // functions launched from the target callbacks change it.
        val dropViewAlpha = remember { Animatable(0f) }
        // The pair holds whether the error dialog is visible and the message it shows. Every
        // validation failure below writes true with its own string, and dismissing writes false
        // with an empty message.
        val maxDocError = remember { mutableStateOf(false to "") }
        if (maxDocError.value.first) {
            // usePlatformDefaultWidth = false lets MaxDocAlertDialog size itself instead of using
            // the platform dialog width.
            Dialog(NoOpDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                MaxDocAlertDialog(homeDesign, maxDocError.value.second, { maxDocError.value = false to "" })
            }
        }
        // The drop target is built only on API 34 and up, so older devices get the dashboard
        // without the overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val context = LocalContext.current
            Box(Modifier.fillMaxSize().alpha(dropViewAlpha.value)) {
                val dropModifier = Modifier.align(Alignment.Center).padding(horizontal = 33.dp).aspectRatio(1.27f)
                    .background(backgroundColor.value, RoundedCornerShape(23.dp))
                    .dashedBorder(C_646464, RoundedCornerShape(23.dp), 2.dp, 7.dp, 6.dp)
                    // Accept the drag only if one of its MIME types is an image or a PDF
                    .dragAndDropTarget({ startEvent ->
                        val types = startEvent.mimeTypes()
                        // A drag is accepted when any offered type matches. For example,
                        // text/plain together with image/jpeg passes here, and onDrop then applies
                        // the stricter rule.
                        types.any { validMimeTypePrefixes.any(it::startsWith) }
                    },
                        // Remembered, so that recompositions during the drag keep the node that accepted it.
                        remember { object : DragAndDropTarget {
                            /**
                             * Runs for every drag session the target accepted, before the pointer
                             * reaches the overlay.
                             */
                            override fun onStarted(event: DragAndDropEvent) {
                                scope.launch { showDropView(dropViewAlpha) }
                            }

                            /**
                             * Reads the clip, validates it and either opens the editor or fills
                             * maxDocError. A PDF's final result arrives later through the
                             * completion callback.
                             */
                            override fun onDrop(event: DragAndDropEvent): Boolean {
                                Analytics(context, "home_dragdrop_success")
                                try {
                                    // Read permission for the dragged content URIs is requested
                                    // from the activity first. The returned object travels with
                                    // the URIs into the TypeList.
                                    val compat =
                                        ActivityCompat.requestDragAndDropPermissions(context as Activity, event.toAndroidDragEvent())
                                    val list = event.mimeTypes().distinct()
                                    // Mixed drops return early without opening anything. For
                                    // example, image/png plus image/jpeg gives two distinct types
                                    // that are all images, so it proceeds, but image/png plus
                                    // application/pdf stops here.
                                    if (list.size != 1 && !list.all { it.startsWith("image/") }) return true

                                    // The branch is chosen from the first distinct type only. This
                                    // is enough because the guard above leaves either a single
                                    // type or only image types.
                                    if (list.first().startsWith("image/")) {
                                        val clipData = event.toAndroidDragEvent().clipData
                                        // This local list shadows the MIME type list, and from
                                        // here on it holds the dropped image URIs.
                                        val list = arrayListOf<Uri>()
                                        // The cap counts clip items, not distinct types. For
                                        // example, 51 dragged photos show the "up to 50 images"
                                        // error and none are opened.
                                        if (clipData.itemCount <= 50) {
                                            for (i in 0 until clipData.itemCount) list.add(clipData.getItemAt(i).uri)
                                            viewModel.setList(TypeList.MultipleImages(list, compat, context, ListAction.CREATE))
                                            navController.navigate(Screen.File_Edit.route)
                                        } else maxDocError.value = true to context.getString(R.string.you_can_select_up_to_50_images)
                                    } else if (list.first().startsWith("application/pdf")) {
                                        // For a PDF only the first clip item is used, even if more
                                        // items were dragged.
                                        val uri = event.toAndroidDragEvent().clipData.getItemAt(0).uri
                                        if (isPDFMalformed(uri, context)) maxDocError.value = true to context.getString(R.string.malformed_error)
                                        else {
                                            val contentResolver = (context as Activity).contentResolver
                                            // The limit is 100,000,000 bytes. A 120,000,000-byte
                                            // file shows the size error before any page counting
                                            // starts.
                                            if (getFileSize(uri, contentResolver) > 100000000L)
                                                maxDocError.value = true to context.getString(R.string.pdf_size_error)
                                            else {
                                                // A shared box lets the background page count hand
                                                // its result to the completion handler, which reads
                                                // element only after the job has finished.
                                                val ref = Ref.ObjectRef<Int>()
                                                // Page counting runs on Dispatchers.Default so the
                                                // drop callback returns at once. The handler then
                                                // decides between the editor and the 50-page error.
                                                scope.launch(Dispatchers.Default) { readDroppedPdfPageCount(context, uri, ref) }
                                                    .invokeOnCompletion(
                                                        onDroppedPdfCompleted(scope, ref, viewModel, uri, compat, context, navController, maxDocError)
                                                    )
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any exception thrown while handling the drop ends here as a
                                    // generic toast, including one from the permission request or
                                    // from reading the clip.
                                    LToast(context, context.getString(R.string.something_went_wrong_error))
                                }
                                // The drop is reported as consumed on every path, including
                                // rejected types and errors.
                                return true
                            }

                            /**
                             * Entering the overlay both triggers the alpha helper and switches the
                             * card to the highlight colour. onExited reverses both.
                             */
                            override fun onEntered(event: DragAndDropEvent) {
                                super.onEntered(event)
                                scope.launch { fadeDropViewIn(dropViewAlpha) }
                                backgroundColor.value = C_F2B3CFFF
                            }

                            override fun onExited(event: DragAndDropEvent) {
                                super.onExited(event)
                                scope.launch { restoreDropViewAlpha(dropViewAlpha) }
                                backgroundColor.value = C_F2F2F3F4
                            }

                            /**
                             * Runs when the drag session ends, whether or not it was dropped here,
                             * so the overlay's alpha is handed back to its helper.
                             */
                            override fun onEnded(event: DragAndDropEvent) {
                                scope.launch { fadeDropViewOut(dropViewAlpha) }
                            }
                        } }
                    )
                // The card content is the drop hint only. All drag behaviour lives on
                // dropModifier.
                Column(
                    modifier = dropModifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is the only part of the hint that varies with homeDesign.
                    Image(
                        painter = painterResource(if (homeDesign == 0) R.drawable.ic_dragdrop else R.drawable.ic_dragdrop_v2), null,
                        Modifier.size(70.dp), contentScale = ContentScale.Fit
                    )
                    Spacer(Modifier.height(5.dp))
                    Text(stringResource(R.string.drag_and_drop_here), color = Color.Black, fontSize = 22.sp, fontFamily = bold)
                    Spacer(Modifier.height(7.dp))
                    Text(
                        stringResource(R.string.file_must_be_image_or_pdf), color = Color.Black, fontSize = 14.sp,
                        fontFamily = medium
                    )
                }

            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun SecondDesign(
    navController: NavHostController, pagerState: PagerState, viewModel: UriViewModel,
    formsViewModel: FormsViewModel, filesViewModel: FilesViewModel, dataStoreViewModel: DataStoreViewModel,
    controller: SystemUiController = rememberSystemUiController(),
) {
    // Runs after each successful composition and makes the system bars transparent with dark
    // icons, so the content drawn under them stays readable.
    SideEffect { controller.setSystemBarsColor(Color.Transparent, true) }
    val context = LocalContext.current
    val items = listOf(
        TabItem(context.getString(R.string.Home), R.drawable.ic_home_v2, R.drawable.ic_home_fill_v2),
        TabItem(context.getString(R.string.Files), R.drawable.ic_file_v2, R.drawable.ic_file_fill_v2),
        TabItem(context.getString(R.string.Forms), R.drawable.ic_form_v2, R.drawable.ic_form_fill_v2)
    )
    // statusBarsPadding keeps the header below the status bar. The bottom inset is handled
    // separately under the tab bar.
    Column(Modifier.fillMaxSize().background(NewHomeScreenBG).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Welcome", color = Color.Black, fontSize = 30.sp, fontFamily = bold, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.weight(1f))
            IconButton({ Analytics(context, "Home_guide_tap"); Util.user_guide_dialog(context) }) {
                Icon(painterResource(R.drawable.ic_adaptive_guide_new), null, Modifier.size(27.dp), tint = Color.Black)
            }
            Icon(
                painter = painterResource(id = R.drawable.setting_ic), contentDescription = "settings",
                modifier = Modifier.size(27.dp).clickNoAnim {
                    Analytics(context, "Home_settings_tap")
                    navController.navigate(Screen.Settings.route)
                }, tint = MBlackShade
            )
        }
        // weight(1f) gives the pager all height left after the header, the optional banner and the
        // tab bar. This keeps the tabs pinned to the bottom.
        Box(Modifier.weight(1f)) {
            TabContent(1, pagerState, items.size, navController, viewModel, formsViewModel, filesViewModel, dataStoreViewModel)
        }
        // Reading isPremium.value here means that when the state changes, recomposition adds or
        // removes the banner.
        if (!dataStoreViewModel.isPremium.value) BannersAds()
        Column(Modifier.fillMaxWidth().background(Color.White)) {
            // Passes 1 so the indicator and colours use the second design's MThemeColor and no
            // shadow.
            TabLayout(items, pagerState, 1)
            Spacer(Modifier.navigationBarsPadding().background(Color.White))
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun DefaultDesign(
    navController: NavHostController, pagerState: PagerState, viewModel: UriViewModel,
    formsViewModel: FormsViewModel, filesViewModel: FilesViewModel, dataStoreViewModel: DataStoreViewModel,
    controller: SystemUiController = rememberSystemUiController(),
) {
    // Same system bar setup as SecondDesign. In this layout, systemBarsPadding below supplies the
    // insets for both bars.
    SideEffect { controller.setSystemBarsColor(Color.Transparent, true) }
    val context = LocalContext.current
    val activity = context as Activity
    // Both icon resources of each TabItem are the same drawable here, so any change between
    // selected and unselected comes from colour, not from the image.
    val items = listOf(
        TabItem(context.getString(R.string.Home), R.drawable.home_white_ic, R.drawable.home_white_ic),
        TabItem(context.getString(R.string.Files), R.drawable.files_blue_ic, R.drawable.files_blue_ic),
        TabItem(context.getString(R.string.Forms), R.drawable.ic_form_blue, R.drawable.ic_form_blue)
    )
    // Unlike SecondDesign, one systemBarsPadding covers the status and navigation bars together.
    Column(Modifier.fillMaxSize().background(Color.White).systemBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(start = 8.dp, end = 10.dp, top = 5.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.padding(start = 10.dp).weight(1f), text = stringResource(id = R.string.welcome), fontSize = 28.sp,
                fontWeight = FontWeight.Black, fontFamily = bold, overflow = TextOverflow.Ellipsis, color = ThemeColorOld
            )
            IconButton({
                Analytics(context, "Home_guide_tap")
                Util.user_guide_dialog(activity)
            }) {
                Image(painterResource(R.drawable.ic_adaptive_guide), null)
            }
            IconButton({
                Analytics(context, "Home_settings_tap")
                navController.navigate(Screen.Settings.route)
            }) {
                Icon(painterResource(R.drawable.ic_setting_filled_black), null, Modifier.size(26.dp))
            }
        }
        Spacer(Modifier.height(10.dp))
        // In this layout the order is tabs on top, then the optional banner, then the pager
        // filling the rest.
        Column(Modifier.fillMaxSize()) {
            TabLayout(items, pagerState, 0)
            if (!dataStoreViewModel.isPremium.value) BannersAds()
            TabContent(0, pagerState, items.size, navController, viewModel, formsViewModel, filesViewModel, dataStoreViewModel)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MarketingPremiumScreen(dataStoreViewModel: DataStoreViewModel, viewModel: UriViewModel, navController: NavHostController) {
    // Keying the effect on this value restarts it whenever premium status changes. The
    // showPremiumOnLaunch flag below stops those restarts from showing the screen twice.
    val booleanValue = dataStoreViewModel.isPremium.value
    val activity = LocalContext.current as Activity
    LaunchedEffect(booleanValue) {
        // Skipped when the activity was opened by a share intent (single or multiple), or once the
        // view-model flag has already been set in an earlier run.
        if (!(activity.intent.action == Intent.ACTION_SEND || activity.intent.action == Intent.ACTION_SEND_MULTIPLE || viewModel.showPremiumOnLaunch)) {
            // Set before the delay, so an effect restarted during the 500 ms wait already sees the
            // flag and returns.
            viewModel.showPremiumOnLaunch = true
            // Premium status is read again after the wait, so a value that changed in the meantime
            // is taken into account.
            delay(500)
            if (!dataStoreViewModel.isPremium.value) {
                // The launch-pro switch is flipped on each run that gets this far. The screen
                // opens only when the switch was true, which puts it on every other such run.
                if (dataStoreViewModel.isLaunchPro.value) {
                    if (dataStoreViewModel.isLaunchProSwitch.value) {
                        dataStoreViewModel.saveLaunchProSwitch(false)
                        viewModel.premiumScreenSource = PremiumScreenSource.AppOpen
                        navController.navigate(Screen.Premium.route)
                    } else {
                        dataStoreViewModel.saveLaunchProSwitch(true)
                    }
                }
                // This check is independent of the launch-pro branch and can also navigate in the
                // same run. Marking it done first limits it to one showing while that stored flag
                // holds.
                if (dataStoreViewModel.isObSubscription.value && !dataStoreViewModel.isObSubscriptionDone.value) {
                    dataStoreViewModel.saveObSubscriptionDone(true)
                    viewModel.premiumScreenSource = PremiumScreenSource.AfterOnBoarding
                    navController.navigate(Screen.Premium.route)
                }
            }
        }
    }
}

@Composable
fun BannersAds() {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        // The factory lambda runs when the AndroidView is first created, so each banner
        // composition builds and loads one AdView.
        AndroidView({
            adInitialise()
            val view = AdView(context).apply {
                // The size is computed from the current screen width at creation time (see
                // getAdSize).
                adSize = getAdSize(context)
                adUnitId = BANNER_ID
                try {
                    loadAd(AdRequest.Builder().build())
                    // Paid-event values arrive in micros, so dividing by 1E6 converts them to
                    // currency units before they are reported to Singular. For example, 2,500
                    // micros becomes 0.0025.
                    setOnPaidEventListener { adValue ->
                        val adData = SingularAdData("AdMob", adValue.currencyCode, adValue.valueMicros / 1E6)
                        adData.withAdUnitId(this.adUnitId).withNetworkName(this.responseInfo?.mediationAdapterClassName)
                        Singular.adRevenue(adData)
                    }
                } catch (e: Exception) {
                }
            }
            // The view is returned even if loading or listener setup threw, because the catch
            // above swallows the exception.
            view
        }, Modifier.fillMaxWidth())
    }
}

private fun getAdSize(context: Context): AdSize {
    return try {
        // The AdMob adaptive size expects width in dp. For example, 1080 px at density 2.625 gives
        // 411.43, which truncates to 411.
        val adWidth = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt()
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    } catch (e: Exception) {
        // If adaptive sizing throws, a standard banner size is used instead.
        AdSize.BANNER
    }
}


@OptIn(ExperimentalPagerApi::class)
@Composable
private fun CustomIndicator(tabPositions: List<TabPosition>, pagerState: PagerState, homeDesign: Int) {
    // Both edges animate from the tab positions of the current page. Offset plus width draws a
    // pill spanning from the left edge to the right edge.
    val transition = updateTransition(pagerState.currentPage, label = "")
    // When moving to a higher index the left edge uses very low stiffness and the right edge
    // medium, and the reverse when moving back. The two edges reach the new tab at different times,
    // so the pill stretches and then settles.
    val left by transition.animateDp(transitionSpec = {
        if (initialState > targetState) spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)
        else spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessVeryLow)
    }, label = "") { tabPositions[it].left }
    val right by transition.animateDp(transitionSpec = {
        if (initialState > targetState) spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessVeryLow)
        else spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)
    }, label = "Indicator right") { tabPositions[it].right }
    // zIndex 1 keeps the pill under the tabs, which use zIndex 2, so the icon and title show on
    // top of it.
    Box(
        Modifier
            .offset(x = left)
            .wrapContentSize(Alignment.BottomStart)
            .width(right - left)
            .padding(top = 10.dp, bottom = 10.dp)
            .fillMaxSize()
            .shadow(if (homeDesign == 0) 5.dp else 0.dp, RoundedCornerShape(30))
            .background(if (homeDesign == 0) ThemeColor else MThemeColor, RoundedCornerShape(30))
            .zIndex(1f)
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabLayout(tabData: List<TabItem>, pagerState: PagerState, homeDesign: Int, scope: CoroutineScope = rememberCoroutineScope()) {
    // One flag is remembered per TabLayout and passed to every tab's launcher, so all tabs consult
    // the same value.
    val allowToSwitchTab = remember { mutableStateOf(true) }
    // The default divider is replaced with nothing. The indicator slot draws CustomIndicator
    // instead of the standard underline.
    TabRow(
        selectedTabIndex = pagerState.currentPage, modifier = Modifier.fillMaxWidth().wrapContentHeight().height(68.dp)
            .padding(horizontal = if (homeDesign == 0) 10.dp else 20.dp), backgroundColor = Color.White,
        indicator = { tabPositions -> CustomIndicator(tabPositions, pagerState, homeDesign) }, divider = {},
    ) {
        // Each index matches a pager page, so tapping tab 1 targets page 1. A launcher, an icon
        // and a title are built fresh on each recomposition.
        tabData.forEachIndexed { index, item ->
            val selectedColor = if (homeDesign == 0) ThemeColor else MThemeColor
            // Selected content is white because it sits on the coloured pill. Unselected content
            // uses the design's theme colour directly.
            LeadingIconTab(
                modifier = Modifier.background(Color.Transparent).zIndex(2f),
                selected = pagerState.currentPage == index, onClick = TabLayoutScrollLauncher(scope, pagerState, index, allowToSwitchTab)::invoke,
                icon = { TabLayoutTabIcon(pagerState, index, item, homeDesign)() }, text = { TabLayoutAnimatedTitle(pagerState, index, homeDesign, item)() },
                selectedContentColor = Color.White, unselectedContentColor = selectedColor
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabContent(
    designTag: Int, pagerState: PagerState, pagerCount: Int, navController: NavHostController,
    viewModel: UriViewModel, formsViewModel: FormsViewModel, filesViewModel: FilesViewModel, dataStoreViewModel: DataStoreViewModel,
) {
    val context = LocalContext.current
    // The pager reads and writes the same PagerState as the tab row and back handler, so a swipe,
    // a tap and a back press all stay in sync.
    HorizontalPager(count = pagerCount, modifier = Modifier.background(ScreenBackColor), state = pagerState) { page ->
        AnimatedContent(targetState = pagerState, label = "") { TabContentPage(page, context, designTag, navController, viewModel, dataStoreViewModel, formsViewModel, filesViewModel)(this, pagerState) }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskNotificationPermission() {
    val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    // Keyed on Unit, so the check runs once each time this composable enters composition. The
    // request is launched only when the permission is not already granted.
    LaunchedEffect(Unit) { if (!permissionState.status.isGranted) permissionState.launchPermissionRequest() }
}

// Completion of the dropped PDF's page count: up to 50 pages open in the editor, more show the error.
private fun onDroppedPdfCompleted(
    scope: CoroutineScope, pageCount: Ref.ObjectRef<Int>, viewModel: UriViewModel, uri: Uri,
    compat: DragAndDropPermissionsCompat?, context: Context, navController: NavHostController,
    maxDocError: MutableState<Pair<Boolean, String>>,
): (Throwable?) -> Unit = { error ->
    scope.launch(Dispatchers.Main) {
        // error is non-null when the page-count job failed or was cancelled. The handler
        // re-dispatches to Main, so the toast, state write and navigation run on the UI thread
        // rather than the one that finished the job.
        if (error != null) LToast(context, context.getString(R.string.something_went_wrong_error))
        else if (pageCount.element > 50)
            maxDocError.value = true to context.getString(R.string.please_make_sure_selected_file_do_not_have_more_than_50_pages)
        else {
            viewModel.setList(TypeList.ImportPdf(uri, compat, context, ListAction.CREATE))
            navController.navigate(Screen.File_Edit.route)
        }
    }
}
