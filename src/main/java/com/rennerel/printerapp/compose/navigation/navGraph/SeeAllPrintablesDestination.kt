/*
 * Presents See_All_Printables as a navigation destination, keeping the design tag, controller and
 * two view models from construction and handing them over on each invoke. Neither the scope nor
 * the back stack entry is read, so route arguments are ignored.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.See_All_Printables
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

// Destination class for the See All Printables Screen
class SeeAllPrintablesDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val formsViewModel: FormsViewModel
) {
    // Invokable composable function for displaying the See All Printables Screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Order matters here because the arguments are positional.
        See_All_Printables(
            homeScreenDesignTag,
            navController,
            viewModel,
            formsViewModel
        )
    }
}
