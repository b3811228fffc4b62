/*
 * Draws a close icon button inside a row that navigates back when tapped. The icon tint follows
 * designTag, the same way the title does: 0 picks themeColor and any other value picks
 * mThemeColor.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
fun RowScope.PrintableNavIcon(navController: NavHostController, designTag: Int) {
    IconButton(onClick = {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        }
    }) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_blue),
            contentDescription = "Grid Button",
            modifier = Modifier.size(20.dp),
            tint = if (designTag == 0) themeColor else mThemeColor
        )
    }
}
