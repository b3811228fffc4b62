/*
 * Supplies a row-slot label drawing "Not So Great" in secondaryBlack at 17sp with the medium font.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.ui.theme.secondaryBlack

/**
 * Declared as a top-level val, so all callers share one lambda instance.
 */
val Style1CustomRatingDialogLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = "Not So Great",
        color = secondaryBlack, fontSize = 17.sp,
        fontFamily = medium,
        letterSpacing = 0.sp
    )
}
