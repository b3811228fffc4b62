/*
 * Builds the rows of the height menu inside the dropdown's column. It makes one DropdownMenuItem
 * of height 42.dp for each entry of numList, each with its own HeightItemClickAction and
 * HeightItemText bound to that entry's index, and separates them with faint dividers. Every row
 * shares the same photoSizeList, heightSpinner and photoHeight, so a click on any row acts on that
 * common state.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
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

internal class HeightMenuItems(
    private val numList: List<Int>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val heightSpinner: MutableState<Boolean>,
    private val photoHeight: MutableState<Int>
) : (ColumnScope, Composer?, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int
    ) {
        // Skips the body when the changed flags masked by 0x51 equal 0x10 and the composer allows
        // skipping.
        if ((changed and 0x51 == 0x10) && composer!!.skipping) {
            composer!!.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1320218857,
                changed,
                -1,
                "com.rennerel.printerapp.compose.screen.PassportPhoto.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PassportPhoto.kt:810)"
            )
        }
        var index = 0
        for (i in 0 until numList!!.size) {
            // currentIndex holds this pass's position. With numList of three values the rows get
            // indices 0, 1 and 2, and an empty numList draws no rows.
            val currentIndex = index
            DropdownMenuItem(
                onClick = HeightItemClickAction(
                    photoSizeList = photoSizeList,
                    numList = numList,
                    index = currentIndex,
                    heightSpinner = heightSpinner,
                    photoHeight = photoHeight
                ),
                modifier = Modifier.height(42.dp),
                content = composableLambda(
                    composer!!,
                    1113591268,
                    true,
                    HeightItemText(
                        numList = numList,
                        index = currentIndex
                    )
                )
            )
            // Separator between entries, none after the last one
            if (currentIndex != (numList!!.size - 1)) Divider(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f)
            )
            // The counter advances in step with i, so the two stay equal across the loop. With
            // three values, dividers follow rows 0 and 1 only.
            ++index
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
