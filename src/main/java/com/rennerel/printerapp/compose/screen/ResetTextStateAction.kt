/*
 * Puts every text-editing state back to fixed defaults: the text panel closed, black text at 18f,
 * centre alignment, and no underline, italic or bold.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.rennerel.printerapp.compose.enumClass.SetTextAlign
import com.rennerel.printerapp.ui.theme.black
import androidx.compose.ui.graphics.Color

/**
 * Resets all text-editing state to defaults.
 */
internal class ResetTextStateAction(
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
        textColor.value = black
        textSize.value = 18f
        isAlign.value = SetTextAlign.Center
        isUnderline.value = false
        isItalic.value = false
        isBold.value = false
        // Only index 0 ends up selected and all other entries are cleared, so exactly one font is
        // selected afterwards. With an empty list, none is.
        fontList.forEachIndexed { index, fontsListDataClass ->
            fontsListDataClass.selected.value = index == 0
        }
        // The typed text is cleared last, which leaves an empty string.
        dynamicText.value = ""
    }
}
