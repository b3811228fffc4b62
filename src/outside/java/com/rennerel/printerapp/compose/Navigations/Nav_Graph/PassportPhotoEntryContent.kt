/*
 * Builds the content lambda for a navigation destination, capturing the controller and both view
 * models and rendering PassportPhoto with them. The NavBackStackEntry parameter is never read, so
 * route arguments have no effect here.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Compose.Screen.PassportPhoto
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel

internal fun PassportPhotoEntryContent(
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PassportPhoto(
        navController = navController,
        viewModel = viewModel,
        homeDataStore = dataStoreViewModel
    )
}
