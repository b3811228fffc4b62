/*
 * Holds a design tag, the navigation controller and three view models, all fixed at construction,
 * and passes all five to Form_Show whenever a destination composes it. Its invoke has the same
 * shape as a Navigation Compose destination's content lambda.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Compose.Screen.Form_Show
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel
import com.rennerel.printerapp.Compose.ViewModel.FormsViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class FormShowScreen(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val formsViewModel: FormsViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        Form_Show(
            homeScreenDesignTag,
            navController,
            viewModel,
            formsViewModel,
            dataStoreViewModel
        )
    }
}
