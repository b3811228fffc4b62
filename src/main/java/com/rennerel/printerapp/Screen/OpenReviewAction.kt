/*
 * Starts the in-app review through openInAppReview with the given ReviewManager and context, then
 * sets isOpenS2R2 to false. Both steps run in the same invocation, with the state write coming
 * second.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewManager

internal class OpenReviewAction(
    private val reviewManager: ReviewManager,
    private val context: Context,
    private val isOpenS2R2: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        openInAppReview(reviewManager, context)
        setIsOpenS2R2(isOpenS2R2, false)
    }
}

private fun setIsOpenS2R2(isOpenS2R2: MutableState<Boolean>, value: Boolean) {
    isOpenS2R2.value = value
}
