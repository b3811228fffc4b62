/*
 * Holds one shared composable lambda that draws the localized continue_ string as white 18 sp text
 * with no extra letter spacing. Its RowScope receiver means it can only be called inside a
 * Row-style content slot, such as a button's.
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

// Content of the "continue" button on the second premium screen variant.
internal object `ComposableSingletons$SecondVariantKt` {
    /**
     * Because the lambda is stored in a val, every caller reuses the same instance.
     * FontWeight(1000) is the top of the 1..1000 range Compose accepts, so the regular font family
     * resolves it to its heaviest matching face.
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
