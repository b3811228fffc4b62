/*
 * On resume, this lifecycle observer uses up a pending print-tap flag and may start the in-app
 * review flow. The review is offered at most once, tracked by a stored preference key, and only
 * when ratingPopupS1R5 is true.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.play.core.review.ReviewManager
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference

/** ON_RESUME observer that opens in-app rating at most once after a print tap. */
internal class RatingResumeObserver(
    private val ratingPopupS1R5: Boolean,
    private val prefDelegate: MutableState<CustomSharedPreference>,
    private val isPrintTapDelegate: MutableState<Boolean>,
    private val reviewManager: ReviewManager,
    private val context: Context
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // The preference is read from the delegate on each resume, so a replaced preference
            // object is picked up.
            val pref = prefDelegate.value
            val printRatingTagDone = pref.getbooleankey("printRatingTagDone")
            val isPrintTap = isPrintTapDelegate.value
            if (isPrintTap) {
                // The flag is cleared whenever it was set, even when no review opens, so each
                // print tap leads to at most one check.
                isPrintTapDelegate.value = false
                if (ratingPopupS1R5) {
                    if (!printRatingTagDone) {
                        // The key is marked done before the review call, so later resumes never
                        // retry, whatever the review's outcome.
                        pref.setbooleankey("printRatingTagDone", true)
                        OpenInAppReview(reviewManager, context)
                    }
                }
            }
        }
    }
}
