/*
 * The RowScope Content extension emits an IconButton whose click runs a TopBarCancelAction built
 * from the stored context and controller.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class TopBarCancelIcon(
    private val context: Context,
    private val navController: NavHostController,
) {
    @Composable
    fun RowScope.Content() {
        // A new stateless action is allocated on each recomposition.
        IconButton(
            onClick = TopBarCancelAction(context, navController),
            content = ComposableSingletonsSettingsKt.lambda_2,
        )
    }
}
