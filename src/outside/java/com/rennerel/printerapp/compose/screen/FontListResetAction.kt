/*
 * Called as a plain function, this class first runs deselectAllView on both item lists. It then
 * appends a text item that copies the editor's current text, selected font, style toggles,
 * alignment, colour and size. After that it puts every editor state back to fixed defaults. The
 * class owns none of these states; it writes into the lists and MutableState objects passed in, so
 * the same callers see the result.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.rennerel.printerapp.compose.enumClass.SetTextAlign
import com.rennerel.printerapp.ui.theme.black

// Adds a text item built from the current editor settings, then resets the editor.
internal class FontListResetAction(
    private val dynamicTextList: SnapshotStateList<DynamicText>,
    private val fontList: List<FontsListDataClass>,
    private val dynamicImageList: SnapshotStateList<DynamicImage>,
    private val dynamicTextDelegate: MutableState<String>,
    private val isBoldDelegate: MutableState<Boolean>,
    private val isItalicDelegate: MutableState<Boolean>,
    private val isUnderlineDelegate: MutableState<Boolean>,
    private val isAlignDelegate: MutableState<SetTextAlign>,
    private val textColorDelegate: MutableState<Color>,
    private val textSizeDelegate: MutableState<Float>,
    private val textLayoutDelegate: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        deselectAllView(dynamicTextList, dynamicImageList)
        // first throws NoSuchElementException when no font is selected. This includes an empty
        // fontList.
        val selectedFont = fontList.first { font ->
            font.selected.value
        }
        // Each value is copied into a new mutableStateOf, so later editor edits do not change this
        // item. It starts unselected at Offset.Zero with scale 0, rotation 0, zIndex 1 and width
        // 0.
        dynamicTextList += DynamicText(
            text = mutableStateOf(dynamicTextDelegate.value),
            font = mutableStateOf(selectedFont.fontFamily.value),
            fontWeight = if (isBoldDelegate.value) mutableStateOf(FontWeight.Bold) else mutableStateOf(FontWeight.Normal),
            fontStyle = if (isItalicDelegate.value) mutableStateOf(FontStyle.Italic) else mutableStateOf(FontStyle.Normal),
            textDecoration = if (isUnderlineDelegate.value) mutableStateOf(TextDecoration.Underline) else mutableStateOf(TextDecoration.None),
            textAlignment = when (isAlignDelegate.value){
                // Any alignment other than Center or Start becomes TextAlign.End.
                SetTextAlign.Center -> mutableStateOf(TextAlign.Center)
                SetTextAlign.Start -> mutableStateOf(TextAlign.Start)
                else -> mutableStateOf(TextAlign.End)
            },
            textColor = mutableStateOf(textColorDelegate.value),
            textSize = mutableStateOf(textSizeDelegate.value.sp),
            offset = mutableStateOf(Offset.Zero),
            scale = mutableStateOf(0f),
            rotation = mutableStateOf(0f),
            zIndex = mutableStateOf(1f),
            width = mutableStateOf(0f),
            isSelected = mutableStateOf(false)
        )

        // The defaults are: this flag false, black text, size 18, centred, and bold, italic and
        // underline off.
        textLayoutDelegate.value = false
        textColorDelegate.value = black
        textSizeDelegate.value = 18f
        isAlignDelegate.value = SetTextAlign.Center
        isUnderlineDelegate.value = false
        isItalicDelegate.value = false
        isBoldDelegate.value = false
        // Afterwards only index 0 is selected. For four fonts this gives true, false, false,
        // false. This keeps the first call at the next invoke from failing, as long as the list is
        // not empty.
        fontList.forEachIndexed { index, font ->
            font.selected.value = index == 0
        }
        // The text is cleared last, after it was copied into the new item above.
        dynamicTextDelegate.value = ""
    }
}
