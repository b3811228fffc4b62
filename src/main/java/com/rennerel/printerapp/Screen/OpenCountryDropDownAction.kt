/*
 * Callback that opens the country dropdown by setting the shared flag to true.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

internal class OpenCountryDropDownAction(
    private val countryDropDown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        countryDropDown.value = true
    }
}
