/*
 * Turns SplashScreen into a navigation destination: the design tag, controller and data store view
 * model are captured once and passed on each invoke, while the scope and back stack entry go
 * unused.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.compose.screen.SplashScreen
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

// Destination class for the Splash Screen
class SplashScreenDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val dataStoreViewModel: DataStoreViewModel
) {
    // Invokable composable function for displaying the Splash Screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments are positional, matching SplashScreen's parameter order.
        SplashScreen(
            homeScreenDesignTag,
            navController,
            dataStoreViewModel
        )
    }
}
