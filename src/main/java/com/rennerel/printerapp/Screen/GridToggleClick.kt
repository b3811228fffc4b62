/*
 * Inverts the grid flag, matching the grid toggle button's click.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

internal fun GridToggleClick(grid: MutableState<Boolean>) {
    setGridShown(grid, !isGridShown(grid))
}
