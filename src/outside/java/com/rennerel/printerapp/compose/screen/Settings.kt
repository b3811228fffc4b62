package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

// Logs the settings view and shows one of two setting screens, chosen by the home design.
@Composable
fun Settings(
    homeDesign: Int,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel,
    navController: NavHostController
) {
    val context = LocalContext.current
    // Keyed on Unit, so the view is logged once when Settings enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Analytics(context, "Settings_view")
    }
    // Only 0 selects the default screen; any other value, including negatives, shows the second
    // one.
    if (homeDesign == 0) {
        DefaultSettingScreen(navController = navController)
    } else {
        SecondSettingScreen(
            dataStoreViewModel = dataStoreViewModel,
            navController = navController,
            viewModel = viewModel
        )
    }
}
