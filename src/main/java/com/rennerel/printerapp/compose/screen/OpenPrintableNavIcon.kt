/*
 * Builds the top bar's navigation button, combining the back action as its click handler with the
 * tinted close icon as its content.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class OpenPrintableNavIcon(val navController: NavHostController, val designTag: Int) {
    @Composable
    operator fun invoke(topAppBarScope: RowScope) {
        // A new back action is created on each composition and pops only if there is somewhere to
        // go back to.
        IconButton(onClick = OpenPrintableBackAction(navController)) {
            OpenPrintableCloseIcon(designTag)()
        }
    }
}
