package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.rennerel.printerapp.compose.dataclass.CountryDataClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Click on a country of the dropdown: it alone is ticked, its forms are shown, the menu closes.
internal fun countryItemClick(
    formsViewModel: FormsViewModel,
    country: CountryDataClass,
    scope: CoroutineScope,
    countryDropDown: MutableState<Boolean>
): () -> Unit = {
    formsViewModel.countryList.forEachIndexed { index, item ->
        formsViewModel.countryList[index] = item.copy(selected = item.id == country.id)
    }
    formsViewModel.selectedCountryState.value = country.copy(selected = true)
    countryDropDown.value = false
}

// Decoration of the forms search field.
@Composable
internal fun searchDecoration(
    rowScope: RowScope,
    searchTextValue: MutableState<TextFieldValue>,
    innerTextField: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.CenterStart) {
        innerTextField()
    }
}

// Opens the search field and focuses it once it is composed, or closes it and clears the text.
internal fun searchToggleClick(
    scope: CoroutineScope,
    searchSelected: MutableState<Boolean>,
    searchTextValue: MutableState<TextFieldValue>,
    focusRequester: FocusRequester
) {
    searchSelected.value = !searchSelected.value
    if (searchSelected.value) {
        scope.launch {
            delay(100)
            focusRequester.requestFocus()
        }
    } else {
        searchTextValue.value = TextFieldValue("")
    }
}
