/*
 * Provides destination content for the Webpage screen. Unlike the other destinations here, it
 * reads a route argument from the back-stack entry and passes it along with the captured design
 * tag, controller and view models.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Screen.Webpage
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

internal class WebpageDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry): Unit {
        // The arguments bundle can be null when the entry carries no arguments.
        val flag = p2.arguments
        Webpage(
            homeScreenDesignTag,
            flag?.getString("flag").toString(),
            navController = navController,
            viewModel = viewModel,
            dataStoreViewModel = dataStoreViewModel,
        )
    }
}
