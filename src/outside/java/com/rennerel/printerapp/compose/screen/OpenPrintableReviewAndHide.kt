/*
 * Click callback that starts the in-app review flow and then hides the popup by clearing its
 * shared visibility state.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewManager

private class OpenPrintableReviewAndHide(
    private val reviewManager: ReviewManager,
    private val context: Context,
    private val isShowPopupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        OpenInAppReview(reviewManager, context = context)
        // The popup is hidden right after the review call is made, in the same click.
        isShowPopupState.value = false
    }
}
