/*
 * Holds a navigation controller and UriViewModel and hands both to Draw whenever a destination
 * composes it.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Compose.Screen.Draw
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class DrawScreen(
    private val navController: NavHostController,
    private val viewModel: UriViewModel
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        Draw(
            navController,
            viewModel
        )
    }
}
