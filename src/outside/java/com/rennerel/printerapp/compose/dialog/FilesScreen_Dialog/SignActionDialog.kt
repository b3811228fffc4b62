package com.rennerel.printerapp.compose.dialog.FilesScreen_Dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.SToast
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Bottom-sheet style dialog for a signature. Closing it slides the content out before onDismiss
 * runs.
 */
@Composable
fun SignActionDialog(
    designTag: Int,
    onDismiss: () -> Unit,
    signDataClass: SignatureDataClass,
    dataStoreViewModel: DataStoreViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val premium = dataStoreViewModel.isPremium.value
    // Content slides in from below when first shown
    val visibleState = MutableTransitionState(false).apply { targetState = true }
    val showToast = remember { mutableStateOf(false) }

    // The save action sets this from its coroutine. The next recomposition shows the toast and
    // closes the dialog.
    if (showToast.value) {
        SToast(context, context.getString(R.string.saved_successfully))
        onDismiss()
    }

    // Dialog with animation support
    Dialog(
        onDismissRequest = {
            coroutineScope.launch {
                // Starts the 400ms exit slide. onDismiss then runs after 300ms, before the slide
                // fully ends.
                visibleState.targetState = false
                delay(300)
                onDismiss()
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)  // Disable default width
    ) {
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
            // premium is read once per composition and passed down for printing.
            SignActionDialogContent(
                designTag, signDataClass, context, coroutineScope, showToast, onDismiss, premium
            )
        }
    }
}
