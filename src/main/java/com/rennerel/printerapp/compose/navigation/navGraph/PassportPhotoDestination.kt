/*
 * Provides the navigation content for the passport photo screen. The class is itself a composable
 * function of the animated scope and the back-stack entry, so it can be passed to a navigation
 * graph as destination content. It keeps the controller and both view models from construction and
 * forwards them to PassportPhoto on each call.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.PassportPhoto
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

internal class PassportPhotoDestination(
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {
    /**
     * Both parameters are ignored, so this screen receives no route arguments.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry): Unit = PassportPhoto(
        navController,
        viewModel = viewModel,
        dataStoreViewModel = dataStoreViewModel,
    )
}
