/*
 * Renders a close icon button for a top app bar and passes its click to NavBackAction, built from
 * the stored NavHostController. The composable is an operator `invoke` extension on RowScope, so a
 * caller needs both this instance and a RowScope receiver in scope.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.navigation.NavHostController

class TopAppBarNavIcon(  private val context: Context,private val navController: NavHostController) {

    // Top bar action that closes the settings screen.
    @Composable
    operator fun RowScope.invoke() {
        // The click handler comes from NavBackAction, given the controller this instance was
        // constructed with.
        IconButton(onClick = NavBackAction(navController)) {
            // The `onPrimary` tint sets the icon's colour for drawing on the theme's primary
            // colour.
            Icon(
                painter = rememberVectorPainter(Icons.Default.Close),
                contentDescription = null,
                tint = MaterialTheme.colors.onPrimary
            )
        }
    }
}
