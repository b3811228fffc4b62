/*
 * Builds a destination content lambda that renders PrivacyPolicy, passing the captured design tag
 * as appDesignType; the back stack entry is ignored.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Compose.Screen.PrivacyPolicy

internal fun PrivacyPolicyEntryContent(
    homeScreenDesignTag: Int,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PrivacyPolicy(
        appDesignType = homeScreenDesignTag,
        navController = navController
    )
}
