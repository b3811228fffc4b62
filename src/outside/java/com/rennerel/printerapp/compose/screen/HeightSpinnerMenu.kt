/*
 * Renders a dropdown of height choices as a callable composable object. Its expansion and
 * dismissal both read the shared heightSpinner state, and each row's click handler is built from
 * that row's index plus numList, photoSizeList, heightSpinner and photoHeight.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.compose.dataclass.PassportDataClass

class HeightSpinnerMenu(
    private val heightSpinner: MutableState<Boolean>,
    private val numList: List<Int>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val photoHeight: MutableState<Int>
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DropdownMenu(
            expanded = heightSpinnerExpanded(spinnerVisible = heightSpinner),
            onDismissRequest = CloseHeightSpinner(heightSpinner),
        ) {
            numList.indices.forEach { index ->
                DropdownMenuItem(
                    onClick = SelectHeightItem(photoSizeList, numList, index, heightSpinner, photoHeight),
                    modifier = Modifier.height(42.dp)
                ) {
                    HeightItemText(numList, index)
                }
                // Dividers go only between rows. With three entries, indices 0 and 1 get one and
                // index 2 does not.
                if(index != numList.size-1)
                    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
            }
        }
    }
}
