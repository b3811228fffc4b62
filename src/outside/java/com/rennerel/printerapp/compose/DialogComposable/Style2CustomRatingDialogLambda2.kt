package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.ui.theme.secondaryBlack

/**
 * This label is longer than the others, so in a narrow row Text's default soft wrap may break it
 * across lines.
 */
val Style2CustomRatingDialogLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = "No, I don't like it",
        color = secondaryBlack, fontSize = 17.sp,
        fontFamily = medium,
        letterSpacing = 0.sp
    )
}
