/*
 * Handles a tap on the files screen's add control, choosing its target from the premium flag set
 * at construction. Premium users go straight to the signature activity. Everyone else goes to the
 * premium screen, with the source recorded first.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Activity.Add_Signature
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel

class FilesScreenAddClick(
    private val premium: Boolean,
    private val context: Activity,
    private val viewModel: UriViewModel,
    private val navController: NavHostController
) {
    operator fun invoke(){
        // The flag is read from the constructor, so a change in premium status only takes effect
        // in a new instance.
        if(premium){
            context.startActivity(Intent(context,Add_Signature::class.java))
        }else{
            // This is set before navigating so the premium screen can read what opened it.
            viewModel.premiumScreenSource = PremiumScreenSource.AppOpen
            navController.navigate(Screen.Premium.route)
        }
    }
}
