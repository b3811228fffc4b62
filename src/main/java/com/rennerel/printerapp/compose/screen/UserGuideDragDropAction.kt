/*
 * Logs the drag-and-drop guide tap and sets the shared MutableState to true; the two dismiss
 * actions set this state back to false.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Utils.Analytics

internal class UserGuideDragDropAction(
    private val context: Context,
    private val userGuideDragDropDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_userGuide_drag&drop_tap")
        userGuideDragDropDelegate.value = true
    }
}
