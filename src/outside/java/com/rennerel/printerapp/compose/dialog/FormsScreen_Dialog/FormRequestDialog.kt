/*
 * Shows a full-width dialog that slides up from the bottom and keeps the title, country and
 * description text of a request form in remembered state. It passes that state, a Firestore
 * instance, the coroutine scope and the animation state to FormRequestDialogContent. A back press
 * or outside tap goes through dismissDialog, which plays the slide-down before calling onDismiss.
 */
package com.rennerel.printerapp.compose.dialog.FormsScreen_Dialog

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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FormRequestDialog(
    designTag :Int,
    onDismiss: () -> Unit
) {

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // State controll the animation
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }

    // The field values are kept here so typed text survives recompositions of the content.
    val titleText = remember { mutableStateOf(TextFieldValue("")) }
    val countryText = remember { mutableStateOf(TextFieldValue("")) }
    val descriptionText = remember { mutableStateOf(TextFieldValue("")) }

    val db = FirebaseFirestore.getInstance()


    // Slides the dialog out first and only then reports the dismissal
    val dismissDialog : () -> Unit = {
        coroutineScope.launch {
            visibleState.targetState = false
            // Matches the 400 ms exit tween, so onDismiss runs only after the slide-out ends; a
            // shorter wait would remove the dialog mid-animation.
            delay(400)
            onDismiss()
        }
    }

    Dialog(
        onDismissRequest = dismissDialog,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(animationSpec = tween(400)) { it },
            exit = slideOutVertically(animationSpec = tween(400)) { it },
        ) {
            FormRequestDialogContent(
                designTag,
                coroutineScope,
                visibleState,
                onDismiss,
                titleText,
                countryText,
                descriptionText,
                db,
                context
            )
        }
    }
}
