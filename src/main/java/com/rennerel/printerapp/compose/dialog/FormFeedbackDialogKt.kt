/*
 * Shows a full-width dialog whose content slides up from the bottom over 400 ms and slides back
 * down before the dialog closes on a dismiss request. Remembered title and feedback text state, a
 * Firestore instance, the coroutine scope and the context are all passed to FeedbackDialogContent,
 * which draws the form.
 */
package com.rennerel.printerapp.compose.dialog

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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.compose.dataclass.FormsDataClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FormFeedbackDialog(
    designTag: Int,
    formData: FormsDataClass,
    onDismiss: () -> Unit
) {

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val visibleState = remember {
        // Starting false with target true makes the enter slide run on first composition.
        MutableTransitionState(false).apply { targetState = true }
    }

    // Passed on as mutable state, so FeedbackDialogContent can read and change the text.
    val titleText = remember { mutableStateOf(TextFieldValue("")) }
    val feedbackText = remember { mutableStateOf(TextFieldValue("")) }
    val db = FirebaseFirestore.getInstance()

    Dialog(
        onDismissRequest = {
            scope.launch {
                // Let the exit animation play before the dialog is removed
                visibleState.targetState = false
                // Matches the 400 ms tween so the slide-out finishes first.
                delay(400)
                onDismiss()
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(tween(400)) { it },
            exit = slideOutVertically(tween(400)) { it }
        ) {
            // This receives onDismiss directly, so a close from inside skips the slide-out.
            FeedbackDialogContent(designTag, onDismiss, titleText, feedbackText, scope, formData, db, context)
        }
    }
}
