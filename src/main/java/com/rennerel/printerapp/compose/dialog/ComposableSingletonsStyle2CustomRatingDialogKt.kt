/*
 * Provides two shared composable label contents for row-scoped slots in a rating dialog, each
 * created once and returned by its getter so every caller reuses one instance. Both draw one Text
 * at 17sp in the medium font with zero letter spacing.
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
object ComposableSingletonsStyle2CustomRatingDialogKt {
    /**
     * White label resolved from R.string.sure at composition time.
     */
    private val lambda_1 = composableLambdaInstance(2023061513, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.sure),
            color= Color.White,
            fontSize = 17.sp,
            fontFamily = medium,
            letterSpacing = 0.sp,
        )
    }) as Function3<RowScope, Composer, Int, Unit>
    /**
     * secondaryBlack label from R.string.no_i_don_t_like_it; each lambda carries its own styling,
     * so a change here leaves the other label as it is.
     */
    private val lambda_2 = composableLambdaInstance(261951026, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.no_i_don_t_like_it),
            color= secondaryBlack,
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
