/*
 * Pops the navigation back stack only when a previous entry exists, so the start destination is
 * never popped.
 */
package com.rennerel.printerapp.compose.screen

import androidx.navigation.NavHostController

internal class OpenPrintableBackAction(val navController: NavHostController):
    () -> Unit {
    override fun invoke() {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        }
    }
}
