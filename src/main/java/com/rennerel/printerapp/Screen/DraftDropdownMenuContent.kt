/*
 * Builds the three entries of a draft card's dropdown menu: Edit, Print and Delete. Each entry's
 * click first closes the menu through the shared dropdownState flag and then does its own work.
 * Print hands the draft's file and the premium flag to PrintClassInit. Delete removes the file and
 * its list entry on a background coroutine. designTag picks between two visual styles: 0 gives the
 * themed style, and any other value gives the alternate style.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.DataClass.DraftDataClass
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dropdown menu shown for a draft file card (Edit, Print, Delete).
 */
@Composable
internal fun ColumnScope.DraftDropdownMenuContent(
    context: Activity,
    viewModel: UriViewModel,
    item: DraftDataClass,
    navController: NavHostController,
    dropdownState: MutableState<Boolean>,
    designTag: Int,
    premium: Boolean,
    scope: CoroutineScope,
    index: Int,
    draftListSize: Int,
    filesViewModel: FilesViewModel,
) {
    // Edit menu item
    DropdownMenuItem(
        onClick = DraftEditClick(context, viewModel, item, navController, dropdownState),
    ) {
        // With designTag 0 the text uses themeColor at 17sp in the regular font. With designTag 1,
        // or any non-zero value, it uses mBlackShade at 20sp in the medium font.
        val textColor = if (designTag == 0) themeColor else mBlackShade
        Text(
            text = stringResource(R.string.edit),
            color = textColor,
            fontSize = if (designTag == 0) 17.sp else 20.sp,
            fontFamily = if (designTag == 0) regular else medium,
        )
        // Inside the item's row, the weighted full-width spacer takes all leftover space, which
        // pushes the icon to the trailing edge.
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        // Color.Unspecified leaves the alternate-style drawable in its own colours. The designTag
        // 0 drawable is tinted with themeColor instead.
        Icon(
            painter = painterResource(id = if (designTag == 0) R.drawable.editpen_ic else R.drawable.ic_edit_v2),
            contentDescription = "edit",
            modifier = Modifier.size(if (designTag == 0) 21.dp else 22.dp),
            tint = if (designTag == 0) themeColor else Color.Unspecified,
        )
    }

    // Print menu item
    DropdownMenuItem(
        onClick = {
            Analytics(context, "Draft_Print_tap")
            dropdownState.value = !dropdownState.value
            PrintClassInit(context, item.file, premium)
        },
    ) {
        // Uses the same designTag styling rule as the Edit text, so the menu entries stay visually
        // consistent.
        val textColor = if (designTag == 0) themeColor else mBlackShade
        Text(
            text = stringResource(R.string.print),
            color = textColor,
            fontSize = if (designTag == 0) 17.sp else 20.sp,
            fontFamily = if (designTag == 0) regular else medium,
        )
        // Keeps the print icon aligned to the trailing edge, as in the Edit row.
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        // The print icon is 23dp in the designTag 0 style and 24dp in the other style, slightly
        // larger than the edit icon.
        Icon(
            painter = painterResource(id = if (designTag == 0) R.drawable.print_ic else R.drawable.ic_printer_v2),
            contentDescription = "print",
            modifier = Modifier.size(if (designTag == 0) 23.dp else 24.dp),
            tint = if (designTag == 0) themeColor else Color.Unspecified,
        )
    }

    // Delete menu item: removes the file and its entry from the draft list
    DropdownMenuItem(
        onClick = {
            Analytics(context, "Draft_Delete_tap")
            dropdownState.value = !dropdownState.value
            scope.launch(Dispatchers.Default) {
                // Runs on Dispatchers.Default, off the main thread, so the click returns at once.
                // The file is deleted before the list entry is removed, and the result of delete()
                // is not checked.
                item.file.delete()
                // The entry is looked up by the item itself, since the list may have changed since
                // this card was composed.
                filesViewModel.draftList.remove(item)
            }
        },
    ) {
        // Uses the same styling rule as the other two entries.
        val textColor = if (designTag == 0) themeColor else mBlackShade
        Text(
            text = stringResource(R.string.delete),
            color = textColor,
            fontSize = if (designTag == 0) 17.sp else 20.sp,
            fontFamily = if (designTag == 0) regular else medium,
        )
        // This fixed 60dp gap sits in front of the weighted spacer, so the text and the icon stay
        // at least 60dp apart even when little width is left.
        Spacer(modifier = Modifier.width(60.dp))
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        // The delete icon is 22dp in the designTag 0 style and 24dp in the other style. Its tint
        // follows the same rule as the other icons.
        Icon(
            painter = painterResource(id = if (designTag == 0) R.drawable.ic_del else R.drawable.ic_delete_dd_v2),
            contentDescription = "delete",
            modifier = Modifier.size(if (designTag == 0) 22.dp else 24.dp),
            tint = if (designTag == 0) themeColor else Color.Unspecified,
        )
    }
}
