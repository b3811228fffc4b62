/*
 * Provides close and done icons for a colour picker dialog as two composable lambdas, each created
 * once and returned by its getter so callers reuse one instance. Unlike the row-scoped labels,
 * these take no receiver, only a Composer and an Int, so they suit plain composable slots.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R

@Suppress("all", "warnings")
object `ComposableSingletons$ColorPickerDialogKt` {
    /**
     * Black close icon, 27dp square; the contentDescription gives accessibility services the word
     * close.
     */
    private val lambda_1 = composableLambdaInstance(194620939, false, @Composable {
        Icon(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "close",
            modifier = Modifier.size(27.dp),
            tint = Color.Black
        )
    }) as Function2<Composer, Int, Unit>
    /**
     * Same size and tint as lambda_1, with the done drawable and description.
     */
    private val lambda_2 = composableLambdaInstance(-1233301964, false, @Composable {
        Icon(
            painter = painterResource(id = R.drawable.done_ic),
            contentDescription = "done",
            modifier = Modifier.size(27.dp),
            tint = Color.Black
        )
    }) as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> {
        return lambda_1
    }

    internal fun getLambda_2(): Function2<Composer, Int, Unit> {
        return lambda_2
    }
}
