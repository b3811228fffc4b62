/*
 * Supplies a row-slot label drawing "Sure ❤️" in white at 17sp with the shared medium font.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.Utils.medium

/**
 * Needs a RowScope receiver, so only Row-style content slots can invoke it.
 */
val Style18CustomRatingDialogLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = "Sure ❤️",
        color = Color.White, fontSize = 17.sp,
        fontFamily = medium,
        letterSpacing = 0.sp
    )
}
