/*
 * Builds the width dropdown for a photo size. The menu's visibility is read from widthSpinner
 * through widthSpinnerExpanded, and OpenWidthSpinner sets that flag true. Dismissing the menu or
 * picking a row sets it false through setWidthSpinner. A pick copies the chosen number into the
 * last entry of photoSizeList and into photoWidth via setPhotoWidth.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.compose.dataclass.PassportDataClass
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * Same layout as HeightSpinnerMenu, for width. Each pick closes the menu and stores the value in
 * two places.
 */
class WidthSpinnerMenu(
    private val widthSpinner: MutableState<Boolean>,
    private val numList: List<Int>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val photoWidth: MutableState<Int>
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DropdownMenu(
            expanded = widthSpinnerExpanded(spinnerVisible = widthSpinner),
            onDismissRequest = { setWidthSpinner(widthSpinner, false) },
        ) {
            // Rows follow numList order, so with [30, 35] clicking the second row stores 35.
            // photoSizeList must hold at least one entry when a row is clicked, since last()
            // throws on an empty list.
            numList.indices.forEach { index ->
                DropdownMenuItem(
                    onClick = {
                        setWidthSpinner(spinnerVisible = widthSpinner, false)
                        photoSizeList.last().width = numList[index]
                        setPhotoWidth(photoWidth, numList[index])
                    },
                    modifier = Modifier.height(42.dp)
                ) {
                    // The label is the bare integer, so 35 shows as "35" with no unit.
                    Text(
                        text = numList[index].toString(),
                        modifier = Modifier.padding(start = 10.dp, end = 70.dp),
                        color = themeColor,
                        fontSize = 16.sp,
                        fontFamily = regular
                    )
                }
                // No divider after the final row, so separators sit only between rows.
                if(index != numList.size-1)
                    // The 0.1 alpha keeps the separator faint against the surface color.
                    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
            }
        }
    }
}
