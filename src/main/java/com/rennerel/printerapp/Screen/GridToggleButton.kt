/*
 * Draws a tappable icon that flips a shared grid flag. Each tap inverts the MutableState, and that
 * recomposes this icon and any other reader of the flag. The drawable follows the flag, and
 * designTag picks the size and tint. Being an AnimatedVisibilityScope extension, it can only be
 * called inside an AnimatedVisibility content block.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
internal fun AnimatedVisibilityScope.GridToggleButton(grid: MutableState<Boolean>, designTag: Int) {
    // The interaction source is remembered and the indication is null, so taps show no ripple or
    // press effect.
    val interactionSource = remember { MutableInteractionSource() }
    // When the grid is shown it uses tile_ic, otherwise list_ic. A designTag of 0 gives 28dp with
    // themeColor; any other value gives 32dp with mThemeColor.
    Icon(
        painter = painterResource(id = if (isGridShown(grid)) R.drawable.tile_ic else R.drawable.list_ic),
        contentDescription = "Grid Button",
        modifier = Modifier
            .size(if (designTag==0) 28.dp else 32.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(grid) {
                    { setGridShown(grid, !isGridShown(grid)) }
                },
            ),
        tint = if (designTag==0) themeColor else mThemeColor,
    )
}
