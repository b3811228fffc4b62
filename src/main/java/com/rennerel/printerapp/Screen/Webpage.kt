/*
 * Runs an in-app browser that can capture the current page as one tall bitmap and pass it to the
 * edit screen. It also offers a search bar, a load progress bar, a desktop-mode toggle and a PDF
 * download path. Webpage keeps all screen state in remembered Compose state: the web view clients
 * write into it (load progress, the last finished WebView, a pending download URL), and the top
 * bar and dialogs read it. The floating button captures the page through onPageFinish, at once for
 * premium users or after an interstitial ad through webpageLoadAd. setDesktopMode is reapplied at
 * every page start, and isValidUrl decides whether typed text is loaded as an address or sent to a
 * Google search.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.WebView
import com.google.android.gms.ads.MobileAds
import com.rennerel.printerapp.R
import com.rennerel.printerapp.DialogComposable.File_Edit_Dialog.DownloadDocumentDialog
import com.rennerel.printerapp.KotlinClass.createPdfFile
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.adInitialise
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.DownloadDialog
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import com.rennerel.printerapp.compose.ui.Loader
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor5
import com.rennerel.printerapp.ui.theme.SearchBarTypography
import java.net.URL
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.rememberCoroutineScope

/**
 * designTag sets the floating button colors and is passed to both dialogs. flag equal to "form"
 * starts on the docs page, and any other value starts on the Google home page. viewModel receives
 * the captured content, and navController leads to the edit screen or back.
 */
@Composable
fun Webpage(
    designTag:Int,
    flag:String,
    systemUiController: SystemUiController = rememberSystemUiController(),
    scope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel
){
    // SideEffect runs after every successful composition, so the system bars are set back to white
    // each time the screen recomposes.
    SideEffect {
        systemUiController.setSystemBarsColor(color = Color.White)
    }
    var webUrl by remember { mutableStateOf(if (flag=="form") "https://www.refseek.com/docs/" else "https://www.google.com/") }
    var searchBarText by remember { mutableStateOf(TextFieldValue("")) }
    var desktopMode by remember { mutableStateOf(false) }
    var searchProgress by remember { mutableStateOf(0.0f) }
    // Starts hidden and is changed only by the finishedListener below, so the bar appears once an
    // animation settles below full.
    var isVisibleProgress = remember { MutableTransitionState(false) }
    var downloadFileDialog by remember { mutableStateOf(false) }
    var downloadFileUrl by remember { mutableStateOf("") }
    // The ad helper is built only when webpageLoadAd first reads .value, so the premium path never
    // creates it.
    val interstitialAdClass = lazy {
        InterstitialAdClass()
    }

    val context = LocalContext.current
    val activity = LocalContext.current as Activity

    // Read during composition, so the floating button branch follows the premium flag as of the
    // last recomposition.
    val premium = dataStoreViewModel.isPremium.value

    // Animates toward each new progress value over 100 ms. When an animation ends at 1.0 the bar
    // is hidden, and when it ends at any other value, for example 0.45, the bar is shown.
    val searchBarProgress = animateFloatAsState(
        targetValue = searchProgress,
        animationSpec = tween(
            durationMillis = 100
        ),
        finishedListener = {
            isVisibleProgress.targetState = it != 1.0f
        }
    )

    // Built from webUrl, so each assignment to webUrl from the search bar makes the web view load
    // the new address.
    val webState = rememberWebViewState(url = webUrl)
    val navigator = rememberWebViewNavigator()
    // Holds the WebView of the most recently finished page and stays null until the first page
    // finishes, so the floating button captures nothing before then. It is kept as a MutableState
    // so the ad callback, which runs later, reads the newest view.
    val webViewTempState = remember { mutableStateOf<WebView?>(null) }
    var webViewTemp by webViewTempState

    val focusManager = LocalFocusManager.current

    val source = remember {
        MutableInteractionSource()
    }

    val isFocused by source.collectIsFocusedAsState()

    var downloadDialog by remember {
        mutableStateOf(false)
    }

    // Progress dialog shown while a PDF copy runs; its dismiss callback only closes it.
    if (downloadDialog){
        DownloadDialog(designTag) {
            downloadDialog=false
        }
    }

    // Passed as the state object itself so webpageLoadAd can show and hide the loader from outside
    // composition.
    val showLoaderState = remember {
        mutableStateOf(false)
    }
    var showLoader by showLoaderState

    if (showLoader){
        Loader()
    }

    // Confirm dialog for a pending download, opened either by a .pdf link or by the web view's
    // download listener. The first lambda cancels, and the trailing lambda starts the download.
    if (downloadFileDialog){
        DownloadDocumentDialog(designTag, { downloadFileDialog = false }) {
            downloadFileDialog = false
            // The target file is created before the copy starts, so a failed copy leaves a file
            // that is removed below.
            val pdfFile = context.createPdfFile()
            downloadDialog = true
            scope.launch {
                // Network and file I/O run on the IO dispatcher and report back only true or
                // false, so the UI updates after it run in the launching scope. Any exception,
                // such as a malformed URL or a dropped connection, yields false.
                val downloaded = withContext(Dispatchers.IO) {
                    try {
                        // use closes both streams whether the copy ends normally or throws.
                        URL(downloadFileUrl).openStream().use { input ->
                            pdfFile.outputStream().use { output -> input.copyTo(output) }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
                // The progress dialog, opened when the copy started, closes when the copy ends,
                // whether or not it succeeded.
                downloadDialog = false
                // On failure the partial or empty file is deleted and a toast is shown; a
                // successful download shows no message.
                if (!downloaded) {
                    pdfFile.delete()
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Reruns whenever focus changes. Gaining focus selects the whole text, so "cats" gets
    // selection 0..4 and typing replaces it, while losing focus collapses the selection to the
    // start.
    LaunchedEffect(isFocused){
        searchBarText=searchBarText.copy(
            selection = if (isFocused) TextRange(
                start = 0,
                end =  searchBarText.text.length
            ) else TextRange.Zero
        )
    }


    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            Row(modifier = Modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(
                    onClick = {
                        navController.popBackStack()
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = Color.Black
                        )
                    }
                )

                // The progress indicator is placed in the same Box after the search row, so it is
                // drawn over the row starting at its top edge.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .weight(1f)) {
                    Row(modifier = Modifier
                        .fillMaxSize()
                        .background(color = ThemeColor5, shape = RoundedCornerShape(8.dp)), verticalAlignment = Alignment.CenterVertically) {

                        Icon(
                            painter = painterResource(id = R.drawable.back_ic),
                            contentDescription = "Web Back",
                            modifier = Modifier
                                .size(35.dp)
                                .padding(5.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Steps back through the web history when possible, and
                                    // otherwise leaves the screen like the close button.
                                    if (navigator.canGoBack) navigator.navigateBack() else navController.popBackStack()
                                },
                            tint = Color.Black
                        )

                        Divider(
                            modifier = Modifier
                                .padding(top = 5.dp, bottom = 5.dp)
                                .fillMaxHeight()
                                .width(1.dp), thickness = 1.dp
                        )

                        Spacer(modifier = Modifier.width(6.dp))
                        // The keyboard search action and the search icon follow the same rule.
                        // Text that parses as a URL is loaded as typed, and anything else,
                        // including empty text, becomes a Google search with the text URL-encoded,
                        // so "print shop" is sent as q=print%20shop.
                        BasicTextField(
                            value = searchBarText,
                            onValueChange = { searchBarText = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            textStyle = SearchBarTypography,
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Search
                            ),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus()
                                webUrl = if (searchBarText.text.isValidUrl()) searchBarText.text
                                else "https://www.google.com/search?q=${Uri.encode(searchBarText.text)}"
                            }),
                            singleLine = true,
                            interactionSource = source,
                            cursorBrush = SolidColor(Color.Black),
                            decorationBox = { innerTextField ->
                                Box(contentAlignment = Alignment.CenterStart) {
                                    innerTextField()
                                }
                            }
                        )
                        Spacer(modifier = Modifier.width(6.dp))

                        Divider(
                            modifier = Modifier
                                .padding(top = 5.dp, bottom = 5.dp)
                                .fillMaxHeight()
                                .width(1.dp), thickness = 1.dp
                        )

                        Icon(
                            painter = painterResource(id = R.drawable.searchicon_ic),
                            contentDescription = "Web Search",
                            modifier = Modifier
                                .size(35.dp)
                                .padding(5.dp)
                                .clickable(interactionSource = remember {
                                    MutableInteractionSource()
                                }, indication = null) {
                                    focusManager.clearFocus()
                                    // Clearing focus first hides the keyboard and, through the
                                    // focus effect, drops the select-all selection.
                                    webUrl = if (searchBarText.text.isValidUrl()) searchBarText.text
                                    else "https://www.google.com/search?q=${Uri.encode(searchBarText.text)}"
                                },
                            tint =  Color.Black
                        )
                    }

                    // Shown and hidden only through isVisibleProgress; the indicator follows the
                    // animated value, not the raw progress.
                    androidx.compose.animation.AnimatedVisibility(
                        visibleState = isVisibleProgress,
                        exit = fadeOut(
                            animationSpec = tween(
                                durationMillis = 400
                            ),
                            targetAlpha = 1.0f
                        )
                    ) {
                        LinearProgressIndicator(
                            progress = searchBarProgress.value,
                            modifier = Modifier.fillMaxWidth(),
                            color = ThemeColor
                        )
                    }
                }
                Spacer(modifier = Modifier.width(5.dp))

                /*Desktop ic*/
                Row(modifier = Modifier
                    .size(42.dp)
                    .background(
                        color = if (desktopMode) ThemeColor else ThemeColor5,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The flag is flipped before the reload so that onPageStarted for the
                        // reloaded page reads the new value and swaps the user agent.
                        desktopMode = !desktopMode
                        navigator.reload()
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(
                        painter = painterResource(id = R.drawable.desktop_ic),
                        contentDescription = "Web pc mode",
                        modifier = Modifier
                            .padding(5.dp)
                            .size(30.dp),
                        tint = if (desktopMode) Color.White else Color.Black
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
            }
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    if (premium) {
                        // Premium users capture at once; if no page has finished yet, nothing
                        // happens.
                        webViewTemp?.let { onPageFinish(navController, viewModel, it) }
                    } else {
                        // Other users see the loader and an interstitial ad first, and the capture
                        // runs from the ad callback.
                        webpageLoadAd(context, showLoaderState, activity, interstitialAdClass, webViewTempState, navController, viewModel)
                    }
                },
                shape = RoundedCornerShape(17.dp),
                backgroundColor = if (designTag==0) ThemeColor else Color.White,
                content = {
                    Icon(
                        imageVector = Icons.Default.Done,
                        contentDescription = null,
                        tint = if (designTag == 0) Color.White else ThemeColor
                    )
                }
            )
        },
        content = {
            val webClient = remember {
                // Remembered once, but the delegated state variables it uses are read and written
                // through their state objects, so it sees current values.
                object : AccompanistWebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Reapplied at each page start so every navigation follows the current
                        // desktop toggle.
                        setDesktopMode(view, desktopMode)
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        // Records the view for capture; the floating button uses whichever page
                        // finished last.
                        webViewTemp = view
                    }

                    /**
                     * Links ending in .pdf, in any letter case, are taken over: the URL is stored,
                     * the download dialog opens, and returning true stops the web view from
                     * navigating. A null request or any other link returns false and loads
                     * normally.
                     */
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        val url = request?.url?.toString() ?: return false
                        if (url.endsWith(".pdf", ignoreCase = true)) {
                            downloadFileUrl = url
                            downloadFileDialog = true
                            return true
                        }
                        return false
                    }
                }
            }
            val chromeClient = remember {
                object : AccompanistWebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // WebView reports 0 to 100, and dividing gives the 0.0 to 1.0 range the
                        // progress bar uses, so 45 becomes 0.45.
                        searchProgress = newProgress / 100f
                    }
                }
            }
            WebView(
                state = webState,
                modifier = Modifier
                    .fillMaxSize(),
                captureBackPresses = true,
                navigator = navigator,
                onCreated = { webView ->
                    webView.setDownloadListener { url, _, _, _, _ ->
                        downloadFileUrl = url
                        // Any download the page starts, whatever its type, goes through the same
                        // dialog and is saved into the file from createPdfFile.
                        downloadFileDialog = true
                    }
                },
                client = webClient,
                chromeClient = chromeClient
            )
        }
    )
}

/*Shows the interstitial ad, then captures the page*/
fun webpageLoadAd(
    context: Context,
    showLoader: MutableState<Boolean>,
    activity: Activity,
    interstitialAdClass: Lazy<InterstitialAdClass>,
    webViewTemp: MutableState<WebView?>,
    navController: NavHostController,
    viewModel: UriViewModel
) {
    // The loader stays up from here until one of the two ad callbacks clears it.
    showLoader.value = true
    adInitialise()
    // The ad is requested only after MobileAds initialization completes, inside its completion
    // callback.
    MobileAds.initialize(context) {
        // Of the two callbacks, the first only hides the loader. The second hides it and then
        // captures the page, reading the WebView state at that moment.
        interstitialAdClass.value.loadInterstitial(
            activity,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            {
                showLoader.value = false
            },
            {
                showLoader.value = false
                webViewTemp.value?.let { onPageFinish(navController, viewModel, it) }
            }
        )
    }
}

fun String.isValidUrl(): Boolean {
    return try {
        URL(this.lowercase())
        true
    } catch (e: Exception) {
        false
    }
}

/*This is used to take a screenShot for paper*/
fun onPageFinish(navController:NavHostController,viewModel: UriViewModel,webView: WebView){
    // UNSPECIFIED measure specs let the WebView report its full content size instead of the screen
    // size, so the capture covers the page below the visible area.
    webView.measure(
        View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        ), View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
    )
    var height = webView.measuredHeight
    // Height is capped at 5500 px, so a page measuring 8000 px gives a 5500 px bitmap and the rest
    // is cut off.
    if (height > 5500)height = 5500
    // The view is laid out at the measured width and capped height before drawing, so the draw
    // below covers that area rather than the on-screen bounds.
    webView.layout(0, 0, webView.measuredWidth, height)
    // Checks the uncapped measured size, because a zero width or height would make
    // Bitmap.createBitmap throw.
    if (webView.measuredWidth > 0 && webView.measuredHeight > 0) {
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 5500 capture takes about 23.8 MB.
        val bitmap = Bitmap.createBitmap(webView.measuredWidth,height, Bitmap.Config.ARGB_8888)
        val bigCanvas = Canvas(bitmap)
        val paint = Paint()
        bigCanvas.drawBitmap(bitmap,0f,bitmap.height.toFloat(),paint)
        // Drawing the view into the canvas fills the bitmap with the laid-out page.
        webView.draw(bigCanvas)
        viewModel.setList(
            TypeList.WebPageBitmap(bitmap)
        )
        navController.navigate(Screen.File_Edit.route)
    }
    else{
        // With nothing to capture, an empty text item is passed instead and the edit screen still
        // opens.
        viewModel.setList(TypeList.ClipboardText(""))
        navController.navigate(Screen.File_Edit.route)
    }
}

/*Desktop Mode of Webpage*/
fun setDesktopMode(webView: WebView, enabled: Boolean) {
    // Starts from the agent in use, so if the desktop parsing below fails the current agent is
    // kept.
    var newUserAgent: String? = webView.settings.userAgentString

    /*Custom the newUserAgent to pc Version*/
    if (enabled) {
        try {
            val currentUserAgentValue =  webView.settings.userAgentString

            // Takes the first parenthesized part, including both brackets. If there is no "(" or
            // ")" the substring throws, and the catch leaves the agent as it was.
            val currentUserAgentList = currentUserAgentValue.substring(
                currentUserAgentValue.indexOf("("), currentUserAgentValue.indexOf(")") + 1
            )

            // Swaps that platform part for a desktop Linux one, so "Mozilla/5.0 (Linux; Android
            // 13) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit". Every
            // occurrence of the same text is replaced.
            newUserAgent = webView.settings.userAgentString.replace(
                currentUserAgentList,
                "(X11; Linux x86_64)"
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    } else {
        // Null makes WebSettings fall back to the default user agent, which turns desktop mode
        // off.
        newUserAgent = null
    }

    /*Adding custom userAgent to Setting newUserAgent Value */
     webView.settings.userAgentString=newUserAgent

    /*Setup some settings for Desktop view*/
    webView.settings.apply {
        // Applied in both modes: a wide viewport with overview mode lays the page out wide and
        // zooms out to fit, pinch zoom is on while the on-screen zoom buttons are hidden, and
        // JavaScript is enabled.
        useWideViewPort = true
        loadWithOverviewMode = true
        builtInZoomControls = true
        displayZoomControls = false
        javaScriptEnabled = true
    }
}
