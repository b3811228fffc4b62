/*
 * Handles back in two stages: an open text layout closes first, and only a later press navigates
 * back.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class BackNavigationHandler(private val controller: NavHostController,
                            private val textLayout:MutableState<Boolean>):()->Unit {
    override fun invoke() {
        if (textLayout.value){
            textLayout.value = false
        }else{
            // Pops only when a previous entry exists, so the start screen stays.
            if (controller.previousBackStackEntry!=null){
                controller.popBackStack()
            }
        }
    }
}
