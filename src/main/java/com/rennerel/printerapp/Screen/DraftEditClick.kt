/*
 * Handles Edit on a draft in order: it logs an analytics event, flips the menu flag, loads the
 * draft's file into UriViewModel as an ImportPdf with ListAction.CREATE, and then navigates to the
 * File_Edit route. The list is set before navigation happens.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.rennerel.printerapp.DataClass.DraftDataClass
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.ViewModel.UriViewModel

class DraftEditClick(
    private val context: Activity,
    private val viewModel: UriViewModel,
    private val item: DraftDataClass,
    private val navController: NavHostController,
    private val dropdown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        Analytics(context, "Draft_Edit_tap")
        // This toggles rather than forces false, so it closes the menu only when the menu was
        // open.
        dropdown.value = !dropdown.value
        viewModel.setList(
            TypeList.ImportPdf(
                uri = Uri.fromFile(item.file),
                context = context,
                listAction = ListAction.CREATE,
            )
        )
        navController.navigate(Screen.File_Edit.route)
    }
}
