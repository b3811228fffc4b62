/*
 * Supplies two fixed label contents for row-scoped slots in a rating dialog, each created once as
 * a composable lambda and returned by a getter, so all callers share the same instance. Both draw
 * one Text at 17sp in the medium font with zero letter spacing.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.ui.theme.secondaryBlack

@Suppress("all", "warnings")
object ComposableSingletonsStyle1CustomRatingDialogKt {
    /**
     * Drawn in secondaryBlack from R.string.not_so_great, which stringResource resolves at
     * composition time against the current configuration.
     */
    private val lambda_1 = composableLambdaInstance(-2005713659, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.not_so_great),
            color= secondaryBlack,
            fontSize = 17.sp,
            fontFamily = medium,
            letterSpacing = 0.sp,
        )
    }) as Function3<RowScope, Composer, Int, Unit>
    /**
     * Unlike lambda_1, this text is a fixed literal rather than a string resource, so it stays the
     * same whatever the configuration; it is drawn in white.
     */
    private val lambda_2 = composableLambdaInstance(1312060270, false, @Composable { _: RowScope ->
        Text(
            text = "Great",
            color= Color.White,
            fontSize = 17.sp,
            fontFamily = medium,
            letterSpacing = 0.sp,
        )
    }) as Function3<RowScope, Composer, Int, Unit>

    internal fun getLambda_1(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_1
    }

    internal fun getLambda_2(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_2
    }
}
