/*
 * Holds a design tag, the navigation controller and DataStoreViewModel and passes them to
 * SplashScreen whenever a destination composes it.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Compose.Screen.SplashScreen
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel

internal class SplashScreenContent(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments are positional: the Int tag comes first, then the controller and
        // DataStoreViewModel, matching SplashScreen's order.
        SplashScreen(
            homeScreenDesignTag,
            navController,
            dataStoreViewModel
        )
    }
}
