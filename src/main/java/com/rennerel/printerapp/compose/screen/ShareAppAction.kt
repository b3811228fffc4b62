/*
 * Logs an analytics event, then offers a plain-text share message containing the store link
 * through the system chooser.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.content.Intent
import com.rennerel.printerapp.Utils.Analytics

internal class ShareAppAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_shareapp")
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        val share =
            "Hey There!\uD83D\uDC4B I recently found this super easy and convenient App \"ePrint\" that allows me to Print from my Phone. Check it out here: https://play.google.com/store/apps/details?id=com.rennerel.printerapp"
        intent.putExtra(Intent.EXTRA_TEXT, share)
        intent.type = "text/plain"
        // A null title lets the chooser use its default heading, and wrapping the intent shows the
        // picker even if the user has set a default share target.
        val shareIntent = Intent.createChooser(intent, null)
        context.startActivity(shareIntent)
    }
}
