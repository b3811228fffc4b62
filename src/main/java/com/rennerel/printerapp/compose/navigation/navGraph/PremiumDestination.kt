/*
 * Binds the Premium screen to a navigation destination: the controller and three view models are
 * fixed when the class is built and passed through on each invoke. The animation scope and back
 * stack entry are not read, so no route arguments reach the screen.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.PremiumScreen.Premium
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.PremiumViewModel

// Destination class for the Premium Screen
class PremiumDestination(
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val premiumViewModel: PremiumViewModel
) {
    // Invokable composable function for displaying the Premium Screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments are positional and must follow Premium's parameter order.
        Premium(
            navController,
            viewModel,
            dataStoreViewModel,
            premiumViewModel
        )
    }
}
