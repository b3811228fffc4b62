/*
 * A rating-dialog action that opens this app's store listing through a view intent, then hides the
 * first rating dialog by clearing its shared flag.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

class RateAppClick(
    private val context: Context,
    private val isRatingDialogShow: MutableState<Boolean>
) : @JvmSuppressWildcards Function0<kotlin.Unit> {
    override fun invoke() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.printerapp")
        )
        context.startActivity(intent)
        // The flag is cleared only after startActivity returns. If no app can handle the intent,
        // the call throws and the dialog stays visible.
        isRatingDialogShow.value = false
    }
}
