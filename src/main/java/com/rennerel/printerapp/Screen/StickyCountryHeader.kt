/*
 * Draws the country heading above a group of forms, showing the flag and name only when the
 * selected country is the All entry. While search is active, the heading also needs
 * isCountryForms; otherwise the selected country alone decides. Both paths draw the same text.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.dataclass.FormsCountryDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.NewHomeScreenBG
import com.rennerel.printerapp.ui.theme.ScreenBackColor
import com.rennerel.printerapp.ui.theme.ThemeColor

// Country headers are only shown while all countries are listed
@Composable
internal fun StickyCountryHeader(
    isCountryForms: Boolean,
    formsViewModel: FormsViewModel,
    designTag: Int,
    item: FormsCountryDataClass,
    searchState: MutableState<Boolean>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A true searchState means search mode. For example, with search on and isCountryForms
        // false, no heading appears even under All.
        if (searchState.value) {
            // isCountryForms is checked first, so when it is false, selectedCountry is not
            // collected here.
            if (isCountryForms && formsViewModel.selectedCountry.collectAsState().value.name == "All") {
                // The background spans the full width and the 12dp top padding, since padding
                // comes after it in the modifier chain. designTag 0 picks the first palette; any
                // other value picks the M variants.
                Text(
                    text = item.flag + "  " + item.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (designTag == 0) ScreenBackColor
                        else NewHomeScreenBG)
                        .padding(top = 12.dp),
                    color = if (designTag == 0) ThemeColor else MThemeColor,
                    fontSize = 16.sp,
                    fontFamily = bold)
            }
        } else {
            // Collecting selectedCountry as state makes this header recompose when the chosen
            // country changes.
            if (formsViewModel.selectedCountry.collectAsState().value.name == "All") {
                Text(
                    text = item.flag + "  " + item.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (designTag == 0) ScreenBackColor
                        else NewHomeScreenBG)
                        .padding(top = 12.dp),
                    color = if (designTag == 0) ThemeColor else MThemeColor,
                    fontSize = 16.sp,
                    fontFamily = bold)
            }
        }
    }
}
