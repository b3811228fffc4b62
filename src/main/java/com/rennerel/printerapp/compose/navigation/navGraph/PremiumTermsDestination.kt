package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.rennerel.printerapp.compose.screen.PremiumTerms

// Destination class for the Premium Terms Screen
class PremiumTermsDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController
) {
    // Invokable composable function for displaying the Premium Terms Screen
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only the tag and the controller are passed, and no view model reaches the terms screen
        // from here. The tag is therefore fixed when this destination is built.
        PremiumTerms(
            homeScreenDesignTag, // Pass the tag of the home screen
            navController // Pass the navigation controller for screen navigation
        )
    }
}
