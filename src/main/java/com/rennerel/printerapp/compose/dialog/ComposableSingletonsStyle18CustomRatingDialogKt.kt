/*
 * Supplies two fixed label contents for row-scoped slots in a rating dialog. Each is built once as
 * a composable lambda when the object is first accessed, and its getter returns that stored
 * instance, so every caller shares one lambda rather than creating a new one. Both draw a single
 * Text at 17sp in the medium font family with zero letter spacing; they differ only in string
 * resource and colour.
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
object ComposableSingletonsStyle18CustomRatingDialogKt {
    /**
     * White label from R.string.sure_emoji; the RowScope argument is accepted but never read.
     */
    private val lambda_1 = composableLambdaInstance(784953529, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.sure_emoji),
            color=Color.White,
            fontSize = 17.sp,
            fontFamily = medium,
            letterSpacing = 0.sp,
        )
    }) as Function3<RowScope, Composer, Int, Unit>
    private val lambda_2 = composableLambdaInstance(1220697804, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.not_now_),
            color= secondaryBlack,
            fontSize = 17.sp,
            fontFamily = medium,
            letterSpacing = 0.sp,
        )
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Returns the shared instance, typed as a function that takes a RowScope, a Composer and an
     * Int.
     */
    internal fun getLambda_1(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_1
    }

    internal fun getLambda_2(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_2
    }
}
