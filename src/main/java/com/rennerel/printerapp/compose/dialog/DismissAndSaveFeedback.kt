/*
 * Wraps feedback submission as a no-argument function object, so a dialog can use it as one
 * handler that closes the dialog and then writes the feedback off the main thread.
 */
package com.rennerel.printerapp.compose.dialog

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.compose.dataclass.FormsDataClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DismissAndSaveFeedback(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val formData: FormsDataClass,
    private val db: FirebaseFirestore,
    private val titleText: MutableState<TextFieldValue>,
    private val feedbackText: MutableState<TextFieldValue>,
    private val context: Context
) : () -> Unit {
    /**
     * The dialog is dismissed before the launch, so it closes without waiting for the write; the
     * text states are read when the coroutine runs, not at the moment of the click.
     */
    override fun invoke() {
        onDismiss()
        scope.launch(Dispatchers.IO) {
            saveFeedback(
                formData = formData,
                db = db,
                titleText = titleText,
                feedbackText = feedbackText,
                context = context
            )
        }
    }

}
