/*
 * Captures the navigation controller and three view models and forwards them to Premium each time
 * a destination composes it. One of them is a PremiumViewModel, which no other screen wrapper here
 * receives.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Compose.Screen.PremiumScreen.Premium
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel
import com.rennerel.printerapp.Compose.ViewModel.PremiumViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class PremiumScreen(
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val premiumViewModel: PremiumViewModel
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments are positional, so their order must follow Premium's parameter list.
        Premium(
            navController,
            viewModel,
            dataStoreViewModel,
            premiumViewModel
        )
    }
}
