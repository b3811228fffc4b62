/*
 * Captures the navigation controller, UriViewModel and DataStoreViewModel once and hands them to
 * Page_Edit whenever a destination composes it. Unlike the tagged screens, it takes no design tag.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Compose.Screen.Page_Edit
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class PageEditScreen(
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments are positional, so their order must match Page_Edit's parameters.
        Page_Edit(
            navController,
            viewModel,
            dataStoreViewModel
        )
    }
}
