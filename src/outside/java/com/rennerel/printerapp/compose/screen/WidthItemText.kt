/*
 * Draws the label of one width menu row. It shows the number at index in numList as text in
 * themeColor at 16.sp in the regular font, with 10.dp padding before and 70.dp after.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.themeColor

internal class WidthItemText(
    private val numList: List<Int>,
    private val index: Int
) : (RowScope, Composer?, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer?, changed: Int) {
        // Returns without drawing when the changed flags masked by 0x51 equal 0x10 and the
        // composer may skip.
        if ((changed and 0x51 == 0x10) && composer!!.skipping) {
            composer!!.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -585387429,
                changed,
                -1,
                "com.rennerel.printerapp.compose.screen.PassportPhoto.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PassportPhoto.kt:915)"
            )
        }
        // get throws when index is outside numList. For numList [35, 45] and index 0, the row
        // shows 35.
        Text(
            text = numList!!.get(index).toString(),
            modifier = Modifier.padding(start = 10.dp, end = 70.dp),
            color = themeColor,
            fontSize = 16.sp,
            fontFamily = regular
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
