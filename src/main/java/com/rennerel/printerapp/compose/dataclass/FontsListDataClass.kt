/*
 * Describes a selectable font entry whose name, family and selected flag are Compose states, so
 * changing them triggers recomposition.
 */
package com.rennerel.printerapp.compose.dataclass

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily

data class  FontsListDataClass(val fontName : MutableState<String>,val fontFamily : MutableState<FontFamily>,
                               var selected : MutableState<Boolean>)
