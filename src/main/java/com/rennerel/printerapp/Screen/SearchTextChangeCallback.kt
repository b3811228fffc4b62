/*
 * Text-change handler that stores each new TextFieldValue, which holds the text, selection and
 * composition, into the shared search state.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchTextChangeCallback(
    private val searchText: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        searchText.value = it
    }
}
