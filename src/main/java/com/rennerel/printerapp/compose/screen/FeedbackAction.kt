/*
 * Handles the feedback tap by logging an analytics event, then building a send intent with a
 * subject, a fixed recipient list and a body holding the device model, Android release and the app
 * version passed in. The intent is opened through a chooser. Any exception raised while building
 * or starting it is caught and only written to the debug log.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.rennerel.printerapp.Utils.Analytics

/**
 * Implements () -> Unit so an instance can be passed straight in as a click callback; buildVersion
 * is inserted verbatim as the App Version value.
 */
internal class FeedbackAction(
    private val context: Context,
    private val buildVersion: String,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_feedback")
        try {
            // trimIndent drops the whitespace-only first and last lines and the shared
            // indentation, leaving empty lines at the top above the device details.
            val message =
                """
                       
                                       
                                       
                                       
                                       
                                       
                                       Product: ePrint
                                       Device Model:  ${Build.MODEL}
                                       Android Version:  ${Build.VERSION.RELEASE}
                                       App Version:  $buildVersion
                                       
                                       
                                       Sent from my Android Phone
                """.trimIndent()
            val email = Intent(Intent.ACTION_SEND)
            val emails = arrayOf("feedback@printapp.example")
            email.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            email.putExtra(Intent.EXTRA_TEXT, message)
            email.putExtra(Intent.EXTRA_EMAIL, emails)
            email.type = "text/html"
            // setPackage limits matching activities to the one package named here, so the chooser
            // lists only that package's handlers.
            email.setPackage("com.google.android.gm")
            context.startActivity(Intent.createChooser(email, "Send Mail"))

        } catch (e: Exception) {
            // The error is only logged, so a failed launch leaves the screen unchanged.
            Log.d("plogd", "feedbackMethod: ${e.message}")
        }
    }

}
