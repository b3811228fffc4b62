/*
 * Emits nothing in its RowScope, so the row it fills stays empty.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val PassportPhotoEmptyTopBarActions: @Composable RowScope.() -> Unit = {
}
