/*
 * Supplies a row-slot label drawing "Great" in white, the same text and styling as Style1's second
 * label.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.Utils.medium

/**
 * All styling is fixed here, so callers cannot change the text, color or size.
 */
val Style24CustomRatingDialogLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = "Great",
        color = Color.White, fontSize = 17.sp,
        fontFamily = medium,
        letterSpacing = 0.sp
    )
}
