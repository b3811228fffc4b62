/*
 * Shows the currently selected printable as a rounded preview card inside a Scaffold, with a red
 * offline banner above it when Util.isConnected reports no connection. The title, the nav icon and
 * the bottom row are built by other composables, and the bottom row shares the downloadDialog
 * state with DownloadFile. Two DataStore flags decide whether to show a rating dialog, and its yes
 * button starts the Play in-app review flow. DownloadFile streams the item's fileUrl into a file
 * over HTTP GET, and sendPrintableCountFirebase merges a counter increment into one Firestore
 * document.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.DownloadDialog
import com.rennerel.printerapp.compose.dialog.Style4CustomRatingDialog
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope and controller defaults are remembered, so recomposition does not replace them. A
 * designTag of 0 gives a white background with a bordered, shadowed card, and any other value
 * gives the newHomeScreenBG background with a flat card.
 */
@Composable
fun Open_Printable(
        designTag : Int ,
        navController : NavHostController ,
        viewModel : UriViewModel ,
        formsViewModel : FormsViewModel ,
        dataStoreViewModel : DataStoreViewModel ,
        scope: CoroutineScope = rememberCoroutineScope(),
        controller: SystemUiController = rememberSystemUiController(),
)
{
    // Transparent system bars with dark icons
    SideEffect {
        // SideEffect runs after every successful composition, so the bar colours are applied again
        // on each recomposition.
        controller.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = true)
    }

    val context = LocalContext.current
    val isPremium = dataStoreViewModel.isPremium.value
    ////////////////// Connection and Rating Things////////////////////////////////////
    val manager = remember {
        // remember keeps a single ReviewManager for as long as this composable stays in
        // composition.
        ReviewManagerFactory.create(context)
    }

    //Open In App Review
    fun OpenInAppReview(manager : ReviewManager , context : Context)
    {
        // requestReviewFlow works asynchronously, and the review only launches from the completion
        // listener on success, so a failed request does nothing. The context passed in must be an
        // Activity for the cast below.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener{task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                manager.launchReviewFlow(context as Activity, reviewInfo)
            }
        }
    }

    ///////////////////////////////////////////////Rating Dialog Things///////////////////////////
    val isShowPopupS2R3 = remember {
        mutableStateOf(false)
    }
    // The onDismissRequest is empty, so a back press or an outside tap leaves the dialog open, and
    // only the yes or no callback clears the flag.
    if(isShowPopupS2R3.value)
    {
        //// Rating Dialog
        Dialog(onDismissRequest = {}) {
            Style4CustomRatingDialog(
                    yes = {
                        // Show InApp Rating
                        OpenInAppReview(manager, context)
                        isShowPopupS2R3.value = false
                    },
                    no = {
                        // Close Rating
                        isShowPopupS2R3.value = false
                    })
        }
    }
    // Both flags read false until DataStore emits, so the effect first runs with false values and
    // runs again whenever either key changes.
    val isOpenPrintablesFirstly = dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefOpenPrintableFirstly).collectAsState(initial = false)
    val isActive = dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefS2R3isActive).collectAsState(initial = false)
    LaunchedEffect(key1 = isOpenPrintablesFirstly.value , key2 = isActive.value){
    // Example: when first-open is false and active is true, the code saves first-open as true and
    // shows the dialog, and the next emission with first-open true does nothing. When active is
    // false, nothing is saved, so the dialog can still appear later if active turns true.
    if(!isOpenPrintablesFirstly.value)
    {
        if(isActive.value){
            // Active S2R3
            dataStoreViewModel.savePrefBoolean(DataStoreRepository.prefOpenPrintableFirstly , true)
            isShowPopupS2R3.value = true
        }

    }
}
    // This state is passed to the bottom row; DownloadFile sets it to true while a transfer runs
    // and back to false when it ends.
    val downloadDialog = remember { mutableStateOf(false) }


////////////////////////////Download Dialog////////////////////////////////////////
    if (downloadDialog.value)
    {
        //// Show Download Dialog
        DownloadDialog(
                designTag = designTag,
                onDismiss = {
                    // Close Dialog
                    downloadDialog.value = false

                })

    }
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // This is a plain call, so the banner only updates when the Column recomposes, not when
        // connectivity changes.
        if (!Util.isConnected(context)) {
            Surface(
                    modifier = Modifier.fillMaxWidth(), color = Color.Red
            ) {
                Text(text = context.getString(R.string.no_internet_connection), modifier = Modifier.padding(3.dp), color = white, fontSize = 13.sp, fontFamily = regular, textAlign = TextAlign.Center)
            }
        }
        val colorState = when (designTag)
        {
            0->
            {
                Color.White
            }
            else ->{
                newHomeScreenBG
            }
        }
        Scaffold(
                topBar = {
                    TopAppBar(
                            title = {
                                OpenPrintableTitle(formsViewModel , designTag)()
                            },
                            actions = {
                                OpenPrintableNavIcon(navController , designTag)(this)
                            },
                            elevation = 0.dp,
                            backgroundColor = white)
                },
                bottomBar = {
                    BottomAppBar(
                            contentPadding = PaddingValues(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
                            backgroundColor = Color.White,
                            elevation = 0.dp
                    ) {
                        // The value returned by Open_PrintableRowContent is invoked through
                        // with(...) { invoke() } inside the bar's content lambda.
                        with(Open_PrintableRowContent(designTag , context , scope , viewModel , navController , formsViewModel , downloadDialog , isPremium)) { invoke() }

                    }
                },
                backgroundColor = colorState
        ) {
            // The Scaffold's inner padding is not applied here; the fixed 80dp bottom padding
            // moves the centred card up.
            Box(
                    modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 80.dp), contentAlignment = Alignment.Center
            )
            {
                // These three values give designTag 0 a themed 1dp border and a 5dp shadow, while
                // other tags get neither.
                val imageBoxBorderColorState = if(designTag == 0)themeColor else Color.Transparent
                val imageBoxElevationState = if(designTag == 0)5.dp else 0.dp
                val imageBoxBorderThicknessState = if(designTag == 0)1.dp else 0.dp
//////////FORM IMAGE///////////////////////////////////////////////////
                val imageURL = formsViewModel.selectedPrintableItem.quickLookURLs.getOrNull(0)
                // The second crossfade call sets the fade to 300 ms, and the landscape drawable is
                // the placeholder shown while loading. The data is the first quick-look URL, or
                // null when the list is empty.
                val imageBuilder = ImageRequest.Builder(LocalContext.current).data(imageURL).placeholder(R.drawable.landscape_ic).crossfade(true).crossfade(300).build()
                val imagePainter = rememberAsyncImagePainter(
                        imageBuilder ,
                        contentScale = ContentScale.Crop
                )

                // The card's width is about 0.707 of its height, so a 300dp-wide card is about
                // 424dp tall. The shadow is applied before the clip so it draws outside the
                // rounded shape, and the border is drawn on top after clipping.
                Image(
                        painter = imagePainter,
                        contentDescription = "",
                        modifier = Modifier
                                .padding(20.dp)
                                .aspectRatio(0.7070707070707071f)
                                .shadow(
                                        elevation = imageBoxElevationState,
                                        shape = RoundedCornerShape(20.dp),
                                )
                                .background(Color.White, RoundedCornerShape(20.dp))
                                .clip(RoundedCornerShape(20.dp))
                                .border(imageBoxBorderThicknessState, imageBoxBorderColorState, RoundedCornerShape(20.dp)),
                )
            }
        }
    }


}

/**
 * The function does blocking network and file I/O on the calling thread. It returns true only
 * after the whole body has been written, and it returns false after any Exception. downloadDialog
 * is set to true first and reset to false on both paths.
 */
fun DownloadFile(
        formsViewModel: FormsViewModel,
        scope: CoroutineScope,
        downloadDialog: MutableState<Boolean>,
        context: Context,
        file : File
): Boolean {

    downloadDialog.value = true

    try {
        // Create a new URL object using the download URL
        val downloadUrl = URL(formsViewModel.selectedPrintableItem.fileUrl)
        // Open a connection to the download URL
        val urlConnection = FirebasePerfUrlConnection.instrument(downloadUrl.openConnection()) as HttpURLConnection
        urlConnection.requestMethod = "GET"
        // The inner try/finally disconnects the connection even when a status check or a read
        // throws.
        try {
        urlConnection.connect()

        // Check if the connection was successful
        if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
            Log.e(Util.TAG, "Server returned HTTP ${urlConnection.responseCode} ${urlConnection.responseMessage}")
            // Any status other than 200, including other 2xx codes, is treated as a failure.
            throw Exception("HTTP ${urlConnection.responseCode}")
        }

        // Create a new file output stream to write the downloaded file
        FileOutputStream(file).use { fileOutputStream ->
        // Create a new buffer to hold the downloaded file data
        urlConnection.inputStream.use { inputStream ->
        val buffer = ByteArray(1024)

        // Write the downloaded file data to the file output stream
        var bytesRead = inputStream.read(buffer)
        // Data is copied in chunks of up to 1024 bytes until read returns -1; a 2500-byte body is
        // written as 1024, 1024 and 452. Opening the FileOutputStream truncates any existing file,
        // so a failure partway through leaves a partial file.
        while (bytesRead != -1) {
            fileOutputStream.write(buffer, 0, bytesRead)
            bytesRead = inputStream.read(buffer)
        }
        }
        }
        } finally {
            urlConnection.disconnect()
        }

        // This line is only reached after the copy loop has finished and both streams have closed.
        downloadDialog.value = false

    }
    catch (e:Exception)
    {
        downloadDialog.value = false
        // The toast is posted to the main dispatcher because it touches UI. The function returns
        // false at once and does not wait for the toast.
        scope.launch (Dispatchers.Main)
        {
            LToast(context, context.getString(R.string.something_went_wrong_error))

        }
        return false

    }
    return true

}

/**
 * The maps nest as printables → categoryId → printables → printableID → selectedCount. With
 * SetOptions.merge only that one counter is written, missing levels are created, and other fields
 * stay as they are. FieldValue.increment is applied on the server, so concurrent calls each add
 * one.
 */
internal fun sendPrintableCountFirebase(categoryId:String,printableID: String)
{
    val selectedCount = mutableMapOf<String,Any>()
    selectedCount["selectedCount"] = FieldValue.increment(1)


    val totalDownloadsMap = mutableMapOf<String,Any>()
    totalDownloadsMap[printableID] = selectedCount

    val categoryMap = mutableMapOf<String,Any>()
    categoryMap["printables"] = totalDownloadsMap

    val printables = mutableMapOf<String,Any>()
    printables[categoryId] = categoryMap


    val allPrintables = mutableMapOf<String,Any>()
    allPrintables["printables"] = printables

    // The Task returned by set has no listener, so a failed write is neither reported nor retried.
    val db = FirebaseFirestore.getInstance()
    db.collection("appData")
        .document("data")
        .set(allPrintables,SetOptions.merge())
}
