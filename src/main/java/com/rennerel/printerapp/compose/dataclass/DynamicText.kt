/*
 * Bundles the editable properties of one text item as Compose MutableState holders, so setting any
 * holder's value updates the composables that read it without replacing the object.
 */
package com.rennerel.printerapp.compose.dataclass

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * isBold, isItalic, isUnderline and isAlign hold style values rather than Booleans, such as a
 * FontWeight or a TextAlign; position is kept both as offset and as separate offsetX and offsetY
 * states.
 */
data class DynamicText(
    var text: MutableState<String>,
    var fontFamily: MutableState<FontFamily>,
    var isBold: MutableState<FontWeight>,
    var isItalic: MutableState<FontStyle>,
    var isUnderline: MutableState<TextDecoration>,
    var isAlign: MutableState<TextAlign>,
    var textColor: MutableState<Color>,
    var fontSize: MutableState<TextUnit>,
    var offset: MutableState<Offset>,
    var offsetX: MutableState<Float>,
    var offsetY: MutableState<Float>,
    var zoom: MutableState<Float>,
    var angle: MutableState<Float>,
    var isFocused: MutableState<Boolean>
)
