/*
 * Shared text styles drawn in MBlackShade, for document names and the search bar, plus a font
 * family that is the platform's generic cursive family.
 */
package com.rennerel.printerapp.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val documentNameStyle = TextStyle(color = MBlackShade, fontSize = 16.sp, fontWeight = FontWeight.Medium)
val documentNameStyle_v2 = TextStyle(color = MBlackShade, fontSize = 15.sp, fontWeight = FontWeight.Normal)
val SearchBarTypography = TextStyle(color = MBlackShade, fontSize = 15.sp)
val mBaloBhaijiFont = FontFamily.Cursive
