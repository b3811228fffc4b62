/*
 * Shows a signature in a full-width dialog whose panel slides up into view, with buttons to print
 * it or save it to photos. SignActionDialog owns the dialog, the slide animation and the showToast
 * flag, and SignActionDialogContent wires each button to an action object from this package.
 * Dismissing from the window plays the 400 ms exit slide first, while the print and save paths
 * call onDismiss with no exit animation.
 */
package com.rennerel.printerapp.compose.dialog.FilesScreen_Dialog

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.SToast
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun SignActionDialog(
    designTag: Int,
    onDismiss: () -> Unit,
    signDataClass: SignatureDataClass,
    dataStoreViewModel: DataStoreViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Read while composing and passed down by value, so the print action built in this composition
    // keeps the premium flag that was current at that time.
    val premium = dataStoreViewModel.isPremium.value
    // Content slides in from below when first shown
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // Remembered so it survives recomposition. In this code only the save action sets it, to true,
    // after its write finishes.
    val showToast = remember { mutableStateOf(false) }

    // Runs during composition, not in a click handler. Once the flag is true, the confirmation
    // toast is shown and the caller is told to close, skipping the exit slide.
    if (showToast.value) {
        SToast(context, context.getString(R.string.saved_successfully))
        onDismiss()
    }

    // Dialog with animation support
    Dialog(
        onDismissRequest = {
            coroutineScope.launch {
                // Starts the 400ms exit slide. onDismiss then runs after 400ms, once the slide
                // ends.
                visibleState.targetState = false
                delay(400)
                onDismiss()
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)  // Disable default width
    ) {
        // The offset lambdas get the content height in pixels, so a 500 px panel starts and ends
        // 500 / 2.5 = 200 px below its resting place.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(
                initialOffsetY = { (it / 2.5).roundToInt() },  // Start 40% of the height down
                animationSpec = tween(400)  // 400ms animation
            ),
            exit = slideOutVertically(
                targetOffsetY = { (it / 2.5).roundToInt() },  // End 40% of the height down
                animationSpec = tween(400)
            )
        ) {
            SignActionDialogContent(
                designTag, signDataClass, context, coroutineScope, showToast, onDismiss, premium
            )
        }
    }
}

/**
 * The signature's preview over its two actions: print, and save to photos.
 */
@Composable
internal fun SignActionDialogContent(
    designTag: Int,
    signDataClass: SignatureDataClass,
    context: Context,
    coroutineScope: CoroutineScope,
    showToast: MutableState<Boolean>,
    onDismiss: () -> Unit,
    premium: Boolean,
) {
    // The background comes before the padding, so the white fill, rounded only at its two top
    // corners, also covers the 28 dp side padding and the 30 dp top and bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickNoAnim { }
            .background(Color.White, RoundedCornerShape(30.dp, 30.dp))
            .padding(28.dp, 30.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // Width follows the panel and height follows the ratio, so a 350 dp wide preview is about
        // 350 / 1.756 ≈ 199 dp tall.
        Image(signDataClass.sign.asImageBitmap(), "sign preview", Modifier.fillMaxWidth().aspectRatio(1.7561904f))
        // Each action object is itself a () -> Unit, so it goes straight to clickable. Both are
        // rebuilt on every composition with the current arguments.
        val actions = listOf(
            R.string.print to SignPrintAction(context, onDismiss, coroutineScope, signDataClass, premium),
            R.string.save_to_photos to SignSaveToPhotosAction(context, coroutineScope, signDataClass, showToast),
        )
        for ((text, action) in actions) {
            // Clipping comes before background and clickable, so both the fill and the press
            // ripple take the pill shape. A designTag of 0 picks themeColor, and any other value
            // picks mThemeColor.
            Text(
                text = stringResource(text), color = Color.White, fontSize = 18.sp, fontFamily = bold, textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .background(if (designTag == 0) themeColor else mThemeColor)
                    .clickable(onClick = action)
                    .padding(16.dp)
            )
        }
    }
}
