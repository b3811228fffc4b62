/*
 * Provides destination content that renders TermsOfUse with the design tag and navigation
 * controller captured at construction.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.compose.screen.TermsOfUse

internal class TermsOfUseDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {
    /**
     * Neither parameter is read, so the terms screen gets no arguments from the route.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry): Unit = TermsOfUse(
        homeScreenDesignTag,
        navController = navController,
    )
}
