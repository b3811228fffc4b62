/*
 * Starts the in-app review flow, then hides the popup by setting its visibility state to false.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context

import androidx.compose.runtime.MutableState

import com.google.android.play.core.review.ReviewManager

fun reviewPopupAction(
    reviewManager: ReviewManager,
    context: Context,
    isShowPopup: MutableState<Boolean>
) {
    openInAppReview(reviewManager, context)
    isShowPopup.value = false
}
