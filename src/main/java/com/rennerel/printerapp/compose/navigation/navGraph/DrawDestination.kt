package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.Draw

// Destination class for the Draw Screen
class DrawDestination(
    private val navController: NavHostController,
    private val viewModel: UriViewModel
) {
    // Invokable composable function for displaying the Draw Screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only the controller and the UriViewModel are passed, in that order. Draw gets no tag or
        // DataStoreViewModel from this destination.
        Draw(navController, viewModel)
    }
}
