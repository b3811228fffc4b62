/*
 * Makes fontItem the only selected font: every entry is cleared first, then fontItem is set.
 */
package com.rennerel.printerapp.compose.screen

import com.rennerel.printerapp.compose.dataclass.FontsListDataClass

internal class PageEditSelectFont(
    private val fontList: List<FontsListDataClass>,
    private val fontItem: FontsListDataClass
) : () -> Unit {
    override fun invoke() {
        fontList.forEach { it.selected.value = false }
        fontItem.selected.value = true
    }
}
