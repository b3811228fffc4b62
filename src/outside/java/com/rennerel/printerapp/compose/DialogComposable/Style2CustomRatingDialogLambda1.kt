/*
 * Supplies a row-slot label drawing the uppercase text "SURE" in white at 17sp with the medium
 * font.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.Utils.medium

/**
 * The text is a literal rather than a string resource, so it is not localized.
 */
val Style2CustomRatingDialogLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = "SURE",
        color = Color.White, fontSize = 17.sp,
        fontFamily = medium,
        letterSpacing = 0.sp
    )
}
