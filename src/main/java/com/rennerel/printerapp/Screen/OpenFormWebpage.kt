/*
 * When invoked, for example as a click handler, it navigates to the Webpage route with the flag
 * "form".
 */
package com.rennerel.printerapp.Screen

import androidx.navigation.NavHostController
import com.rennerel.printerapp.Navigations.Screen

class OpenFormWebpage(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = Screen.Webpage.passFlag("form"))
    }

}
