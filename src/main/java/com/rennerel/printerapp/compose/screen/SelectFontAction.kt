/*
 * Makes the chosen font the list's only selected entry.
 */
package com.rennerel.printerapp.compose.screen

import com.rennerel.printerapp.compose.dataclass.FontsListDataClass

/**
 * Selects the chosen font from the dropdown list.
 */
internal class SelectFontAction(
    private val fontList: List<FontsListDataClass>,
    private val it: FontsListDataClass
) : () -> Unit {
    override fun invoke() {
        fontList.forEach {
            it.selected.value = false
        }
        // This runs after the loop has cleared every flag. If the chosen item is in the list,
        // doing it first would let the loop clear it again.
        it.selected.value = true
    }


}
