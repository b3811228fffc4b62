/*
 * Logs the options analytics event, then sets the more-options dialog flag to true.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Utils.Analytics

internal fun OpenMoreOptionsClick(openMoreDialog: MutableState<Boolean>, context: Context) {
    Analytics(context, "Document_options")
    setOpenMoreDialog(openMoreDialog, true)
}
