/*
 * Emits nothing, so any slot it fills stays empty.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.Composable

val PassportPhotoEmptyTopBarTitle: @Composable () -> Unit = {
}
