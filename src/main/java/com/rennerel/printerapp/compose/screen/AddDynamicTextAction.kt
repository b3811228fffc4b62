/*
 * Adds a new text element to the canvas from the text editor's current settings, then resets those
 * settings to their defaults. The action is a no-argument function object, so it can be passed
 * wherever a () -> Unit handler is expected. It reads and writes the same MutableState fields the
 * editor holds, so the editor shows the reset values at once.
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

class AddDynamicTextAction(
    private val dynamicTextList: SnapshotStateList<DynamicText>,
    private val fontList: List<FontsListDataClass>,
    private val dynamicImageList: SnapshotStateList<DynamicImage>,
    private val dynamicText: MutableState<String>,
    private val isBold: MutableState<Boolean>,
    private val isItalic: MutableState<Boolean>,
    private val isUnderline: MutableState<Boolean>,
    private val isAlign: MutableState<SetTextAlign>,
    private val textColor: MutableState<Color>,
    private val textSize: MutableState<Float>,
    private val textLayout: MutableState<Boolean>,
):() -> Unit{
    override fun invoke() {
        deselectAllView(
            dynamicTextLayoutListView = dynamicTextList,
            dynamicImageListView = dynamicImageList
        ).let {
            // Each property is copied into a fresh mutableStateOf, so later changes to the editor
            // fields, including the reset below, leave the element just added unchanged.
            dynamicTextList.add(
                element = DynamicText(
                    text = mutableStateOf(value = dynamicText.value),
                    fontFamily =  mutableStateOf(value = fontList.first { it.selected.value }.fontFamily.value),
                    isBold =  mutableStateOf(value = if (isBold.value) FontWeight.Bold else FontWeight.Normal),
                    isItalic =  mutableStateOf(value = if (isItalic.value) FontStyle.Italic else FontStyle.Normal),
                    isUnderline =  mutableStateOf(value = if (isUnderline.value) TextDecoration.Underline else TextDecoration.None),
                    isAlign =  mutableStateOf(value =  if (isAlign.value == SetTextAlign.Center) TextAlign.Center else if (isAlign.value == SetTextAlign.Start) TextAlign.Start else TextAlign.End),
                    textColor =  mutableStateOf(value = textColor.value),
                    fontSize =  mutableStateOf(value = textSize.value.sp),
                    offset =  mutableStateOf(value = Offset.Zero),
                    offsetX = mutableStateOf(value = 0f),
                    offsetY = mutableStateOf(value = 0f),
                    zoom =  mutableStateOf(value = 1f),
                    angle = mutableStateOf(value = 0f),
                    isFocused = mutableStateOf(value = false)
                )
            ).also {
                // The reset runs in also, after the element is built, because building it reads
                // these same fields; resetting first would add an element with default settings
                // instead of the user's.
                textLayout.value = false
                textColor.value = black
                textSize.value = 18f
                isAlign.value = SetTextAlign.Center
                isUnderline.value = false
                isItalic.value = false
                isBold.value = false
                // Exactly one font ends up selected when the list is non-empty: with three fonts
                // the flags become true, false, false.
                fontList.forEachIndexed { index, item ->
                    item.selected.value = index == 0
                }
                dynamicText.value = ""
            }
        }
    }
}
