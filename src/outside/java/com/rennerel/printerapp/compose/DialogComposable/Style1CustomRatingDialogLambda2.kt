/*
 * Supplies a row-slot label drawing "Great" in white at 17sp with the shared medium font.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.Utils.medium

/**
 * Its type matches the RowScope content parameter that a Material Button accepts.
 */
val Style1CustomRatingDialogLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = "Great",
        color = Color.White, fontSize = 17.sp,
        fontFamily = medium,
        letterSpacing = 0.sp
    )
}
