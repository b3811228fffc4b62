/*
 * Draws one full-width header row for a printables category, with the category name on the left
 * and a "see all" link on the right. Colors come from designTag: 0 picks the older palette and any
 * other value picks the newer one. Tapping the link navigates to the see-all printables route and
 * records this category in formsViewModel.selectedPrintableCat.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.compose.dataclass.PrintablesCatDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.screenBackColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColorOld

internal class CategoryStickyHeader(
    private val designTag: Int,
    private val category: PrintablesCatDataClass,
    private val navController: NavHostController,
    private val formsViewModel: FormsViewModel,
) {

    /**
     * Invoking the instance emits the row. The LazyItemScope parameter is accepted but not read by
     * the body.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // SpaceBetween pushes the name and the link to opposite edges, and CenterVertically lines
        // up the 18sp title with the 15sp link.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (designTag == 0) screenBackColor else newHomeScreenBG),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the title carries the 15dp vertical padding, so it sets the height of the row.
            Text(
                text = category.catName,
                modifier = Modifier.padding(vertical = 15.dp),
                color = if (designTag == 0) themeColorOld else mBlackShade,
                fontSize = 18.sp,
                fontFamily = bold,

                )

            // Passing indication = null makes the link show no ripple on press. The interaction
            // source is remembered so the same instance survives recomposition.
            Text(
                text = stringResource(id = R.string.see_all),
                color = if (designTag == 0) themeColor else mThemeColor,
                fontSize = 15.sp,
                fontFamily = regular,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Navigation is requested first, and then the category is stored, both inside
                    // the same click callback.
                    navController.navigate(Screen.See_All_Printables.route)
                    formsViewModel.selectedPrintableCat = category
                }
            )

        }
    }
}
