/*
 * Holds one composable lambda with a RowScope receiver, so it can be passed as the content slot of
 * a row-based container such as a button. It draws a localized white label.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular

/**
 * As an object, this lambda is built once, and every caller that uses it gets that same instance.
 */
object ComposableSingletonsSecondVariantKt {

    // Label of the "continue" button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight(1000),
            fontFamily = regular,
            letterSpacing = 0.sp
        )
    }
}
