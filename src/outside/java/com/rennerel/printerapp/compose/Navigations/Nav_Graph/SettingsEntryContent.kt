/*
 * Builds a destination content lambda that renders Settings with the captured design tag, view
 * models and controller. It passes them by position, so their order must match Settings' parameter
 * order. The back stack entry is ignored.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Compose.Screen.Settings
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel

internal fun SettingsEntryContent(
    homeScreenDesignTag: Int,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Settings(
        homeScreenDesignTag,
        viewModel,
        dataStoreViewModel,
        navController
    )
}
