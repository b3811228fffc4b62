/*
 * Callback that submits the search bar. Text that passes isValidUrl is loaded as it is, and any
 * other text becomes a Google search URL; then focus is cleared from the field.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import android.net.Uri

internal class SearchSubmitAction(
    private val focusManager: FocusManager,
    private val searchBarText: MutableState<TextFieldValue>,
    private val webUrl: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Not a valid url, search in google
        webUrl.value =
            if (searchBarText.value.text.isValidUrl()) searchBarText.value.text else "https://www.google.com/search?q=${Uri.encode(searchBarText.value.text)}"
        focusManager.clearFocus(true)
    }
}
