/*
 * Shows the top-level printables list as a full-width LazyColumn. FormsColumnContent fills it from
 * the view model's categories. The animated visibility scope parameter is not used.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import com.rennerel.printerapp.compose.viewModel.FormsViewModel

class PrintablesAnimatedContent(
    private val navBarHeight: Dp,
    private val formsViewModel: FormsViewModel,
    private val designTag: Int,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(animatedScopeItself: AnimatedVisibilityScope) {
        // Using content padding instead of modifier padding lets the list area reach the bottom
        // edge, while the last items can still scroll up past a space of navBarHeight.
        val paddingValues = PaddingValues(bottom = navBarHeight)
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = paddingValues,
            content = FormsColumnContent(formsViewModel, designTag, navController)
        )
    }
}
