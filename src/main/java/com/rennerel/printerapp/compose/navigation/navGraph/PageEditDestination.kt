/*
 * Binds the Page_Edit screen to a navigation destination, holding the controller and two view
 * models from construction and forwarding them on every invoke. The scope and entry are unused, so
 * route arguments never reach the screen.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.Page_Edit
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

// Destination class for the Page Edit Screen
class PageEditDestination(
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    // Invokable composable for Page Edit screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Positional arguments, so keep Page_Edit's parameter order.
        Page_Edit(
            navController,
            viewModel,
            dataStoreViewModel
        )
    }
}
