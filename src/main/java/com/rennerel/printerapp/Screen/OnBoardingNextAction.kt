/*
 * Advances onboarding by one step on each call. It increments the shared step counter and logs
 * analytics for the new step. Then, in a coroutine, it either scrolls the pager to that step or,
 * once past the last page, starts the final scale animation, waits, records the user as not new
 * and opens the dashboard.
 */
package com.rennerel.printerapp.Screen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.google.accompanist.pager.PagerState
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.SingularTag
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnBoardingNextAction(
    private val scope: CoroutineScope,
    private val onBoardingSteps: MutableState<Int>,
    private val context: Context,
    private val pagerState: PagerState,
    private val dataStoreViewModel: DataStoreViewModel,
    private val navController: NavHostController,
    private val startFinalScaleAnim: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The increment comes first, so the analytics call and the page check both see the new
        // step number.
        onBoardingSteps.value++
        setUpAnalytics(context, onBoardingSteps)
        scope.launch {
            // The step is compared with the number of onboarding strings. With three strings,
            // steps 1 and 2 scroll, and step 3 finishes.
            if (onBoardingSteps.value < onBoardingStrings(context).size) pagerState.scrollToPage(
                onBoardingSteps.value
            )
            else {
                startFinalScaleAnim.value = true
                SingularTag(context, "calling_main_dashboard")
                delay(2500)
                dataStoreViewModel.saveIsNewUser(false)
                navController.navigate(Screen.Dashboard.route) {
                    // This removes the splash entry and every entry above it from the back stack.
                    popUpTo(Screen.SplashScreen.route) {
                        inclusive = true
                    }
                }

            }
        }
    }
}
