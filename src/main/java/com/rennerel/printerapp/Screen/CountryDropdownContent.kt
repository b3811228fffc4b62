/*
 * Renders a country picker as a dropdown menu built from the view model's country list. Each row
 * shows the flag and name, adds a check badge on the entry marked selected, and puts a divider
 * before the next row. Taps go through countryItemClick, while opening and closing follow
 * countryDropDownState.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.dataclass.CountryDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CountryDropdownContent(
    formsViewModel: FormsViewModel,
    scope: CoroutineScope,
    countryDropDownState: MutableState<Boolean>,
    countryViewSizeState: MutableState<Size>,
    designTag: Int
) {
    // The menu is as wide as the country selector it drops down from
    val width = with(LocalDensity.current) { countryViewSizeState.value.width.toDp() }
    // The dismiss callback is remembered per state object, so recomposition reuses the same
    // instance as long as the same MutableState is passed.
    DropdownMenu(
        expanded = countryDropDownState.value,
        onDismissRequest = remember(countryDropDownState) { DropdownDismissClick(countryDropDownState) },
        modifier = Modifier.width(width)) {
        // Rows are produced in list order, and an empty list leaves the menu with no items.
        // countryItemClick runs during composition to build each row's click handler.
        formsViewModel.countryList.forEachIndexed { index, countryDataClass: CountryDataClass ->
            DropdownMenuItem(
                onClick =
                countryItemClick(formsViewModel, countryDataClass, scope, countryDropDownState)
            ) {
                // Matching 5dp spacers at both ends keep the text and the badge off the menu
                // edges.
                Spacer(Modifier.width(5.dp))
                // With designTag 0 the text is black; any other value uses MBlackShade.
                Text(
                    text = countryDataClass.flag + "  " + countryDataClass.name,
                    color = if (designTag == 0) Color.Black else MBlackShade,
                    fontSize = 15.sp,
                    fontFamily = bold
                )
                // Takes all the leftover row width, which pushes the check badge to the trailing
                // edge.
                Spacer(Modifier.weight(1f))
                // Only entries whose selected flag is set get the badge. Padding comes after
                // background, so the 11dp image sits inside a 23dp colored circle, and Unspecified
                // tint keeps the drawable's own colors.
                if (countryDataClass.selected) {
                    Icon(
                        painter = painterResource(R.drawable.donesm_ic),
                        contentDescription = "",
                        modifier = Modifier.size(23.dp).
                        background(if (designTag == 0) ThemeColor else MThemeColor, CircleShape).
                        padding(6.dp),
                        tint = Color.Unspecified
                    )
                }
                Spacer(Modifier.width(5.dp))
            }
            // A divider goes after every row except the last: with three countries, dividers
            // follow indices 0 and 1 only.
            if (index != formsViewModel.countryList.size - 1) {
                Divider(thickness = 0.6.dp)
            }
        }
    }
}
