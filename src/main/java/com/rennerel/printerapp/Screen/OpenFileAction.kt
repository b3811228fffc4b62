/*
 * Opens a listed file for editing. It builds a file Uri from item.file and passes it to
 * UriViewModel as TypeList.ImportPdf with ListAction.CREATE, then navigates to File_Edit.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.net.Uri

import androidx.navigation.NavHostController

import com.rennerel.printerapp.DataClass.FilesDataclass
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.ViewModel.UriViewModel

internal class OpenFileAction(
    private val item: FilesDataclass,
    private val viewModel: UriViewModel,
    private val context: Activity,
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        val fileUri = Uri.fromFile(item.file)
        viewModel.setList(
            TypeList.ImportPdf(
                fileUri, context = context,
                listAction = ListAction.CREATE
            )
        )
        // navigate runs only after setList, so the import is already stored in the view model when
        // the File_Edit route is pushed.
        navController.navigate(Screen.File_Edit.route)
    }
}
