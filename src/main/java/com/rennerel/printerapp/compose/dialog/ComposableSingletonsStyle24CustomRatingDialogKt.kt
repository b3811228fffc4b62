/*
 * Provides two shared composable label contents for row-scoped slots in a rating dialog. Each
 * lambda is built once when the object initialises, and its getter hands back that same instance
 * on every call. Both render a single Text at 17sp in the medium font with zero letter spacing,
 * one in white and one in secondaryBlack.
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
object ComposableSingletonsStyle24CustomRatingDialogKt {
    /**
     * White label from R.string.great; the RowScope argument is not read.
     */
    private val lambda_1 = composableLambdaInstance(145299493, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.great),
            color= Color.White,
            fontSize = 17.sp,
            fontFamily = medium,
            letterSpacing = 0.sp,
        )
    }) as Function3<RowScope, Composer, Int, Unit>
    /**
     * Same resource and colour as lambda_1 in the Style1 object, but here it is the second of the
     * pair.
     */
    private val lambda_2 = composableLambdaInstance(807967438, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.not_so_great),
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
