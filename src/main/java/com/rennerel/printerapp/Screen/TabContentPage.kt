/*
 * Renders the content of one home tab, chosen by the page index fixed at construction. Invoking it
 * inside composition records an analytics event for that tab. It then composes the matching screen
 * and passes it the shared navigation controller, view models and design tag.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.google.accompanist.pager.PagerState
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.HomeScreen
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel

class TabContentPage (private val page : Int,
                      private val context : Context,
                      private val designTag : Int,
                      private val navController: NavHostController,
                      private val viewModel: UriViewModel,
                      private val dataStoreViewModel: DataStoreViewModel,
                      private val formsViewModel: FormsViewModel,
                      private val filesViewModel: FilesViewModel){

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, pagerState : PagerState) {
        // Pages 0, 1 and 2 map to home, files and forms; any other index composes nothing and
        // records no event.
        when(page){
            0 -> {
                // Analytics is called as part of composition, so the call repeats each time this
                // branch composes, before its screen.
                Analytics(context,"Home_tab_home_tap")

                // Only the home screen receives the pager state.
                HomeScreen(
                    designTag,
                    navController,
                    viewModel,
                    dataStoreViewModel,
                    formsViewModel,
                    pagerState = pagerState
                )

            }
            1 -> {
                Analytics(context,"Home_tab_files_tap")

                // Unlike the home screen, the files screen takes the files view model instead of
                // the forms one.
                FilesScreen(designTag,navController = navController, viewModel = viewModel, filesViewModel = filesViewModel,dataStoreViewModel=dataStoreViewModel)

            }
            2 -> {
                Analytics(context,"Home_tab_forms_tap")

                FormsScreen(designTag,navController, formsViewModel,dataStoreViewModel)

            }
        }
    }
}
