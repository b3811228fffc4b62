/*
 * Puts every edit control back to its default in one call: layout flag off, black 18f text,
 * centered, no underline, italic or bold, empty text, and only the first font in fontList
 * selected.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.rennerel.printerapp.compose.enumClass.SetTextAlign
import com.rennerel.printerapp.ui.theme.Black

internal class PageEditResetForm(
    private val fontList: List<FontsListDataClass>,
    private val textLayout: MutableState<Boolean>,
    private val textColor: MutableState<Color>,
    private val textSize: MutableState<Float>,
    private val isAlign: MutableState<SetTextAlign>,
    private val isUnderline: MutableState<Boolean>,
    private val isItalic: MutableState<Boolean>,
    private val isBold: MutableState<Boolean>,
    private val dynamicText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        textLayout.value = false
        textColor.value = Black
        textSize.value = 18f
        isAlign.value = SetTextAlign.Center
        isUnderline.value = false
        isItalic.value = false
        isBold.value = false
        // Marks index 0 selected and every other entry unselected, so one font stays chosen; an
        // empty fontList leaves none selected.
        fontList.forEachIndexed { index, fontsListDataClass -> fontsListDataClass.selected.value = index == 0 }
        dynamicText.value = ""
    }
}
