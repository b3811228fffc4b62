/*
 * The same store-listing action as RateAppClick, but it clears the flag of the second rating
 * dialog instead of the first.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

class RateAppClickSecond(
    private val context: Context,
    private val isRatingDialog2Show: MutableState<Boolean>
) : @JvmSuppressWildcards Function0<kotlin.Unit> {

    override fun invoke() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.printerapp")
        )
        context.startActivity(intent)
        // The dialog stays visible if startActivity throws, because this line is never reached.
        isRatingDialog2Show.value = false
    }
}
