/*
 * Skips the rest of onboarding when invoked. It logs a skip event and then, in a coroutine, starts
 * the final scale animation. After a pause it stores that the user is no longer new and navigates
 * to the dashboard, clearing the back stack up to and including the splash route.
 */
package com.rennerel.printerapp.Screen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.SingularTag
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnBoardingSkipAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val dataStoreViewModel: DataStoreViewModel,
    private val navController: NavHostController,
    private val startFinalScaleAnim: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {

        Analytics(context, "OB_Skip_tap")
        scope.launch {
            //navigate to dashboard
            startFinalScaleAnim.value = true
            SingularTag(context, "calling_main_dashboard")
            // This suspends only this coroutine and not the UI thread, so the animation flag set
            // above can take effect before navigation. The next-step path waits 2500 ms instead.
            delay(2300)
            dataStoreViewModel.saveIsNewUser(false)
            navController.navigate(Screen.Dashboard.route) {
                popUpTo(Screen.SplashScreen.route) {
                    inclusive = true
                }
            }

        }
    }

}
