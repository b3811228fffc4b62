/*
 * Draws the country selector cell of a row: a full-height box that takes a weighted share of the
 * row's width and shows the selected country's flag and name, with a down arrow at its right edge.
 * Tapping anywhere in the box sets the shared dropdown flag to true; closing it is left to other
 * holders of that state. The label reads the view model's selected-country state, so a new
 * selection recomposes it.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.themeColorOld

/**
 * rowScope is kept so weight can be applied outside the Row lambda. designTag 0 colours the text
 * and icon themeColorOld; any other value uses mBlackShade.
 */
internal class CountryDropDownItemContent(
    private val rowScope: RowScope,
    private val countryDropDown: MutableState<Boolean>,
    private val formsViewModel: FormsViewModel,
    private val designTag: Int
) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        Box(
            modifier = rowScope.run {
                Modifier.fillMaxHeight().weight(1f)
            }.clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                onClick = {
                    countryDropDown.value = true
                }
            ),
            contentAlignment = Alignment.Center
        ) {
            // Both reads collect the same state. A flag "F" and name "N" give "F  N", joined by
            // two spaces.
            val selectedCountryName =
                formsViewModel.selectedCountry.collectAsState().value.flag + "  " + formsViewModel.selectedCountry.collectAsState().value.name

            Text(
                text = selectedCountryName,
                modifier = Modifier.align(Alignment.CenterStart).animateContentSize(
                    animationSpec = tween(400)
                ),
                color = if (designTag ==0) themeColorOld else mBlackShade,
                fontSize = 17.sp,
                fontFamily = bold
            )
            Icon(
                painter = painterResource(R.drawable.ic_downarrow),
                contentDescription = "",
                modifier = Modifier.size(15.dp).align(Alignment.CenterEnd),
                tint =if (designTag ==0) themeColorOld else mBlackShade
            )
        }
    }

}
