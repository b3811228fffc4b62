/*
 * Logs an analytics event and asks the User Messaging Platform to show its privacy options form;
 * the context must be an Activity, because it is cast to one.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import com.google.android.ump.UserMessagingPlatform
import com.rennerel.printerapp.Utils.Analytics

internal class PrivacyOptionsAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_consent_privacy")
        UserMessagingPlatform.showPrivacyOptionsForm(context as Activity) { formError ->
        }
    }
}
