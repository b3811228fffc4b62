/*
 * Opens the store listing URI with an ACTION_VIEW intent, then sets isOpenS3R5 to false. The
 * system resolves the intent to whichever app handles that link.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

internal class OpenStoreAction(
    private val context: Context,
    private val isOpenS3R5: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val uri =
            Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.printerapp")
        val intent = Intent(
            Intent.ACTION_VIEW,
            uri
        )
        context.startActivity(intent)
        // This runs only after startActivity returns, so the flag clears once the intent has been
        // dispatched.
        setIsOpenS3R5(isOpenS3R5, false)
    }
}

private fun setIsOpenS3R5(isOpenS3R5: MutableState<Boolean>, value: Boolean) {
    isOpenS3R5.value = value
}
