/*
 * Callable action for the custom popup's review choice: it calls marketingPopupOpenInAppReview
 * with the review manager and context, then closes the popup.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewManager

class MarketingPopupReviewAction(
    private val reviewManager: ReviewManager,
    private val context: Context,
    private val isOpenCustomPopup: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        marketingPopupOpenInAppReview(reviewManager, context)
        // The popup flag is cleared only after the review call returns.
        isOpenCustomPopup.value = false
    }
}
