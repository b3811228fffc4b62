package com.rennerel.printerapp.Compose.Screen

import androidx.compose.runtime.Composable

/**
 * Emits no UI, so whichever slot receives it renders nothing.
 */
val formShowLambda2: @Composable () -> Unit = {

}
