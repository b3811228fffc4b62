/*
 * Supplies the third variant's continue-button label as one stored composable lambda. It renders
 * the continue_ string resource in white at 18 sp with zero letter spacing, and its RowScope
 * receiver limits its use to Row-based content slots.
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

// Content of the "continue" button on the third premium screen variant.
internal object `ComposableSingletons$ThirdVariantKt` {
    /**
     * This label's text, color, size and weight match the second variant's exactly, so a style
     * change must be made in both files to keep them in step. Weight 1000 is the maximum Compose
     * allows.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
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
