/*
 * Click handler object that logs a form tap, opens the form screen and records which form was
 * chosen.
 */
package com.rennerel.printerapp.Screen

import android.content.Context

import androidx.navigation.NavHostController

import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

internal class OpenFormAction(
    private val context: Context,
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel,
    private val countryIndex: Int,
    private val formIndex: Int
) : () -> Unit {
    override fun invoke() {
        Analytics(context, "Form_tap")
        navController.navigate(Screen.Form_Show.route)
        // Both indices must be in range for formsList and its forms. The selection is stored after
        // navigation is requested.
        formsViewModel.selectedForm = formsViewModel.formsList[countryIndex].forms[formIndex]
    }
}
