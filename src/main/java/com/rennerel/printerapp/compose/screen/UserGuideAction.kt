/*
 * Logs the user-guide tap analytics event, then calls Util.user_guide_dialog with the same
 * context.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.Analytics

internal class UserGuideAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_userGuide_tap")
        Util.user_guide_dialog(context)
    }
}
