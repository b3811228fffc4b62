/*
 * A click handler that passes an event name to Analytics and then shows the user guide dialog
 * through Util, using the supplied Activity.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.app.Activity
import android.content.Context

import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.Analytics

class UserGuideClick(
    private val context: Context,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Home_guide_tap")
        Util.user_guide_dialog_v2(activity)
    }
}
