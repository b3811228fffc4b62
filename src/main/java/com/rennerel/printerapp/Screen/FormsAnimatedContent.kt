/*
 * Lays out the forms list as a LazyColumn filtered two ways: by the selection collected from
 * formsViewModel.selectedCountry, and by the search text. Each category in
 * formsViewModel.formsList that passes the selection gets a sticky header and one row per form,
 * drawn by FormsItemContent. Search matching is a case-insensitive substring test, so an empty
 * query matches every form. Headers and rows that fail the search fade or slide out instead of
 * being dropped from the list. One item from FormsScreenItemContent always ends the column.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.backgroundColor_farm
import com.rennerel.printerapp.ui.theme.backgroundColor_farm_dark
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.screenBackColor
import com.rennerel.printerapp.ui.theme.themeColorOld

internal class FormsAnimatedContent(
    private val formsViewModel: FormsViewModel,
    private val navBarHeight: Dp,
    private val searchText: MutableState<TextFieldValue>,
    private val designTag: Int,
    private val search: MutableState<Boolean>,
    private val context: Context,
    private val navController: NavHostController,
    private val formRequestDialog: MutableState<Boolean>,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // collectAsState recomposes the column each time selectedCountry emits a new value.
        val selectedCountry = formsViewModel.selectedCountry.collectAsState()

        // Despite its name, visible holds the selected entry rather than a boolean; only its name
        // is compared below.
        val visible = selectedCountry.value
        // Bottom content padding equal to navBarHeight leaves that much space below the last item.
        val padding = PaddingValues(bottom = navBarHeight)

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = padding,
        ) {

            val formsListCategory = formsViewModel.formsList
            formsListCategory.forEachIndexed { catIndex, category ->
                val find = category.name == if (visible.name == "All") {
                    category.name
                } else {
                    visible.name
                }
                if (find) {
                    // The header stays visible if at least one form name contains the query. For
                    // example, with query "inv", a category holding "Invoice" keeps its header. A
                    // category with no forms always gets false, because any on an empty list
                    // returns false.
                    val isVisible = category.forms.any { form ->
                        form.name
                            .lowercase()
                            .contains(searchText.value.text.lowercase())
                    }

                    /* Sticky Header */

                    stickyHeader {
                        // The stickyHeader slot stays in the list; only its content fades in or
                        // out.
                        AnimatedVisibility(
                            visible = isVisible,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            Text(
                                text = category.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(if (designTag == 0) screenBackColor else newHomeScreenBG)
                                    .padding(vertical = 15.dp),
                                color = if (designTag == 0) themeColorOld else mBlackShade,
                                fontSize = 18.sp,
                                fontFamily = bold,
                            )
                        }
                    }
                    // itemsList is read only for its size. Each row fetches its form again by
                    // catIndex and index from formsViewModel.formsList.
                    val itemsList = formsViewModel.formsList[catIndex].forms
                    // Each row repeats the same case-insensitive substring test, so rows slide
                    // away one by one while the query changes.
                    items(
                        count = itemsList.size,
                        itemContent = { index ->
                            val items = formsViewModel.formsList[catIndex].forms[index]
                            AnimatedVisibility(
                                visible = items.name.lowercase()
                                    .contains(searchText.value.text.lowercase()),
                                enter = slideInHorizontally(),
                                exit = slideOutHorizontally()
                            ) {

                                // FormsItemContent receives the category index, and it is then
                                // invoked with this item scope and the row index.
                                FormsItemContent(formsViewModel, catIndex, search, searchText, context, navController, designTag)(this@items, index)
                            }
                        }
                    )

                }

            }

            // This item is added after all categories, whatever the selection or search.
            item {
                FormsScreenItemContent(designTag, formRequestDialog, navController)
            }
        }
    }
}
