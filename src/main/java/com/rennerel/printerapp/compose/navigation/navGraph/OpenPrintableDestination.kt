/*
 * Adapts the Open_Printable screen to a navigation destination: the design tag, controller and
 * three view models are fixed at construction, and each invoke forwards them unchanged. Both
 * invoke parameters are ignored, so the screen reads nothing from the back stack entry's
 * arguments.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.Open_Printable
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

// Destination class for the Open Printable Screen
class OpenPrintableDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val formsViewModel: FormsViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    // Invokable composable function for displaying the Open Printable Screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Values go by position, so they must stay in Open_Printable's parameter order.
        Open_Printable(
            homeScreenDesignTag,
            navController,
            viewModel,
            formsViewModel,
            dataStoreViewModel
        )
    }
}
