/*
 * Asks for the in-app review through marketingPopupOpenInAppReview, then sets the popup's open
 * flag to false, so the popup stays open if that call throws.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewManager

internal class MarketingPopupOpenReview(
    private val reviewManager: ReviewManager,
    private val context: Context,
    private val isOpenCustomPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        marketingPopupOpenInAppReview(reviewManager, context)
        isOpenCustomPopup.value = false
    }
}
