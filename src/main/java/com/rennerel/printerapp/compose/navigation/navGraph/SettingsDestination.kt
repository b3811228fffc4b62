/*
 * Provides destination content for the Settings screen, passing along the design tag, the
 * UriViewModel, the DataStoreViewModel and the controller captured at construction.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.Settings
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

internal class SettingsDestination(
    private val homeScreenDesignTag: Int,
    private val viewModel: UriViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val navController: NavHostController,
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {
    /**
     * The animated scope and back-stack entry are ignored, so every call composes Settings with
     * the same constructor values.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry): Unit = Settings(
        homeScreenDesignTag,
        viewModel = viewModel,
        dataStoreViewModel = dataStoreViewModel,
        navController = navController,
    )
}
