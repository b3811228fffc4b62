package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.android.gms.ads.initialization.InitializationStatus
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

@Composable
fun RowScope.Buttons(iconId: Int, buttonText: String, onClick: () -> Unit) {
    // clip comes before background and clickable so the white fill and the touch ripple both stay
    // inside the rounded corners. weight(1f) needs the RowScope receiver, so sibling buttons in
    // one Row share its width equally.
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
        // Centering the Column here takes precedence over the Box's TopStart contentAlignment, so
        // the icon and label sit in the middle of the 90dp tile.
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
 * The launcher must be created during composition, before any launch call. The same launcher is
 * kept across recompositions, and each result is passed to onResult unchanged.
 */
@Composable
fun rememberLauncher(onResult: (ActivityResult) -> Unit): ActivityResultLauncher<IntentSenderRequest> =
    rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> onResult(result) }


/**
 * Assigning to the state makes composables that read it recompose with the new value.
 */
private fun setUriState10(state: MutableState<Uri>, value: Uri) {
    state.value = value
}

internal fun setUriState13(state: MutableState<Uri>, value: Uri) {
    state.value = value
}

private fun setActivityResultState16(state: MutableState<ActivityResult>, value: ActivityResult) {
    state.value = value
}

/**
 * intValue stores the Int without boxing it.
 */
internal fun setIntState23(state: MutableIntState, value: Int) {
    state.intValue = value
}

internal fun setPairState26(state: MutableState<Pair<Boolean, String>>, value: Pair<Boolean, String>) {
    state.value = value
}

/**
 * Every argument is passed on unchanged and in the same order, so the two parameter lists must
 * stay in step.
 */
fun loadAdForwarder(activity: Activity, adErrorMessage: Lazy<*>, showAd: MutableState<*>, adManager: Flag, context: Context, uriViewModel: UriViewModel, navController: NavHostController, interstitialAd: Ref.ObjectRef<*>, isAdLoaded: MutableState<*>, coroutineScope: CoroutineScope, rewardedAd: MutableState<*>, isRewardedAdLoaded: MutableState<*>, rewardEarned: MutableIntState, isReviewStart: MutableState<*>, hasReviewed: MutableState<*>, isAppReady: MutableState<*>, initializationStatus: InitializationStatus) {
    loadAdLambda27(activity, adErrorMessage, showAd, adManager, context, uriViewModel, navController, interstitialAd, isAdLoaded, coroutineScope, rewardedAd, isRewardedAdLoaded, rewardEarned, isReviewStart, hasReviewed, isAppReady, initializationStatus)
}
