/*
 * Cancel handler for the top bar: it logs the settings cancel analytics event first, then calls
 * NavBack with the controller.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.NavBack

internal class TopBarCancelAction(
    private val context: Context,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Settings_cancel")
        NavBack(navController)
    }
}
