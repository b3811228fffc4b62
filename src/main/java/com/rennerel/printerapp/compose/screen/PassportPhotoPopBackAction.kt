/*
 * Navigates back one screen when invoked, and does nothing when the back stack holds no previous
 * entry.
 */
package com.rennerel.printerapp.compose.screen

import androidx.navigation.NavHostController

private class PassportPhotoPopBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    }

    }
}
