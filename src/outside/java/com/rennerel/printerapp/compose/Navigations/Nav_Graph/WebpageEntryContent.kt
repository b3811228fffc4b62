/*
 * Builds the content lambda for the web page destination. It reads the "flag" argument from the
 * back stack entry and passes it to Webpage as the query, together with the captured design tag,
 * controller and view models.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel
import com.rennerel.printerapp.Screen.Webpage
import com.rennerel.printerapp.ViewModel.UriViewModel

/**
 * When the "flag" argument or the arguments bundle is absent, query is null and toString() turns
 * it into the literal text "null", so Webpage never receives a null query.
 */
internal fun WebpageEntryContent(
    homeScreenDesignTag: Int,
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val query = backStackEntry.arguments?.getString("flag")
    Webpage(
        HomeScreenDesignType = homeScreenDesignTag,
        query = query.toString(),
        navController = navController,
        viewModel = viewModel,
        homeDataStore = dataStoreViewModel
    )
}
