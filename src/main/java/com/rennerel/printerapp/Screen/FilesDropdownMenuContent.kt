/*
 * Builds the per-file dropdown menu with a Print entry and a Delete entry. Its visibility is
 * driven by the shared dropdown flag. Print goes to PrintAction with the file and premium flag.
 * Delete goes to DeleteAction with the row index and the shared deleteFileIndex and deleteFiles
 * holders, so the deletion itself is handled by whoever watches those states. designTag selects
 * between two visual styles.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.DataClass.FilesDataclass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.themeColor

class FilesDropdownMenuContent(
    private val dropdown: MutableState<Boolean>,
    private val context: Activity,
    private val item: FilesDataclass,
    private val premium: Boolean,
    private val designTag: Int,
    private val index: Int,
    private val deleteFileIndex: MutableState<Int>,
    private val deleteFiles: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DropdownMenu(
            expanded = dropdown.value,
            onDismissRequest = remember(dropdown) { DropdownDismissClick(dropdown) },
        ) {
            // PrintAction and its menu content are built anew on each composition, and the content
            // is invoked with the item's row scope.
            DropdownMenuItem(
                onClick =  PrintAction(context, item, premium, dropdown),
                content = { PrintMenuItemContent(designTag)(this) }
            )
            // For designTag 0 the text and icon use themeColor with ic_del. For any other tag the
            // text uses mBlackShade, and ic_delete_dd_v2 is drawn with Color.Unspecified so it
            // keeps its own colors. The weighted spacer pushes the icon to the row's end.
            DropdownMenuItem(
                onClick = DeleteAction(context, index , dropdown, deleteFileIndex, deleteFiles) ,
                content = {
                    Text(text = stringResource(id = R.string.delete), color = if (designTag == 0) themeColor else mBlackShade, fontSize = 17.sp, fontFamily = regular)

                    Spacer(modifier = Modifier.width(50.dp))
                    Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

                    Icon(
                        painter = painterResource(if (designTag == 0) R.drawable.ic_del else R.drawable.ic_delete_dd_v2),
                        contentDescription = "delete",
                        modifier = Modifier.size(22.dp),
                        tint = if (designTag == 0) themeColor else Color.Unspecified
                    )
                }
            )
        }
    }
}
