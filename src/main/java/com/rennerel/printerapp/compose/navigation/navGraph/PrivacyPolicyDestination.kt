/*
 * Provides destination content that renders PrivacyPolicy with the design tag and controller
 * captured at construction.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.compose.screen.PrivacyPolicy

internal class PrivacyPolicyDestination(
    private val homeScreenDesignTag: Int,
    private val navController: NavHostController,
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {
    /**
     * The animated scope and back-stack entry go unused, so route arguments never reach this
     * screen.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry): Unit {
        PrivacyPolicy(homeScreenDesignTag, navController = navController)
    }
}
