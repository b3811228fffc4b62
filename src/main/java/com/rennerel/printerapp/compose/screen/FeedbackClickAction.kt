/*
 * A click handler that logs a feedback-selection analytics event, then opens the feedback dialog
 * by setting its shared state flag.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Utils.Analytics

class FeedbackClickAction(
    private val context: Context,
    private val feedbackDialog: MutableState<Boolean>
) : @JvmSuppressWildcards Function0<kotlin.Unit> {

    override operator fun invoke() {
        Analytics(context, "Form_Select_feedback")
        // The analytics call is made first, so the event is logged even if the dialog never shows.
        feedbackDialog.value = true
    }
}
