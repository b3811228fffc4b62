/*
 * Pops the navigation back stack only when a previous entry exists, so this action never removes
 * the start destination.
 */
package com.rennerel.printerapp.compose.screen

import androidx.navigation.NavHostController

internal class NavBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        }
    }
}
