/*
 * Wraps the Form_Show screen as a navigation destination: the constructor captures the design tag,
 * controller and three view models, and every invoke passes those same instances on. The scope and
 * back stack entry are never read, so no route arguments reach the screen.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.Form_Show
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

// Destination class for the Form Show Screen
class FormShowDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
    private val viewModel: UriViewModel,
    private val formsViewModel: FormsViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    // Invokable composable function for displaying the Form Show Screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments are positional, so any change to them must follow Form_Show's own parameter
        // order.
        Form_Show(
            homeScreenDesignTag,
            navController,
            viewModel,
            formsViewModel,
            dataStoreViewModel
        )
    }
}
