/*
 * Logs an analytics event, then opens the app's store listing as an https URL through ACTION_VIEW;
 * any exception from starting the activity is ignored.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rennerel.printerapp.Utils.Analytics

internal class SendLoveAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_sendlove")
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.printerapp")
            )
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
