/*
 * Logs a back-tap analytics event, then pops the navigation stack only when an earlier entry
 * exists, so the last remaining screen is never popped.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics

internal class BackClick(
    private val context: Context,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Form_Select_back")
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        }
    }
}
