/*
 * Logs an analytics event, then opens a store search URI listing the publisher's apps; if starting
 * the activity throws, the exception is swallowed and the tap does nothing.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rennerel.printerapp.Utils.Analytics

internal class MoreAppsAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_MoreApps")
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:Sample Publisher")
            )
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }
}
