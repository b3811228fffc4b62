/*
 * Holds a design tag, the navigation controller, UriViewModel and FormsViewModel and forwards them
 * to See_All_Printables on every composition. It needs no DataStoreViewModel.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Compose.Screen.See_All_Printables
import com.rennerel.printerapp.Compose.ViewModel.FormsViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class SeeAllPrintablesScreen(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val formsViewModel: FormsViewModel
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        See_All_Printables(
            homeScreenDesignTag,
            navController,
            viewModel,
            formsViewModel
        )
    }
}
