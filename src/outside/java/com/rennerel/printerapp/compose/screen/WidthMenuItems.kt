/*
 * Fills the width dropdown's column with one DropdownMenuItem, 42.dp high, per value in numList.
 * Each row carries a WidthItemClickAction and a WidthItemText built with that row's index, and a
 * faint divider sits between neighbouring rows. All rows share photoSizeList, widthSpinner and
 * photoWidth, so clicking any row closes the menu and records its value in the last photo size
 * entry and in photoWidth.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.rennerel.printerapp.compose.dataclass.PassportDataClass

internal class WidthMenuItems(
    private val numList: List<Int>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val widthSpinner: MutableState<Boolean>,
    private val photoWidth: MutableState<Int>
) : (ColumnScope, Composer?, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int
    ) {
        // Skips composing the rows when the changed flags masked by 0x51 equal 0x10 and the
        // composer allows skipping.
        if ((changed and 0x51 == 0x10) && composer!!.skipping) {
            composer!!.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1280258766,
                changed,
                -1,
                "com.rennerel.printerapp.compose.screen.PassportPhoto.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PassportPhoto.kt:902)"
            )
        }
        var index = 0
        for (i in 0 until numList!!.size) {
            // Each pass builds its click action and label with currentIndex. For numList [35, 45]
            // the rows get indices 0 and 1, and an empty list draws no rows.
            val currentIndex = index
            DropdownMenuItem(
                onClick = WidthItemClickAction(
                    photoSizeList = photoSizeList,
                    numList = numList,
                    index = currentIndex,
                    widthSpinner = widthSpinner,
                    photoWidth = photoWidth
                ),
                modifier = Modifier.height(42.dp),
                content = composableLambda(
                    composer!!,
                    -585387429,
                    true,
                    WidthItemText(
                        numList = numList,
                        index = currentIndex
                    )
                )
            )
            // Separator between entries, none after the last one
            if (currentIndex != (numList!!.size - 1)) Divider(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f)
            )
            // index grows with i, so it always matches the loop position. With two values, the
            // divider check lets a divider follow row 0 only.
            ++index
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
