package com.rennerel.printerapp.ui.theme

import androidx.compose.ui.graphics.Color

// Names that differ from those in Color.kt only in their first letter: their JVM getters would clash in one file.
val themeColor = ThemeColor
val themeColorOld = ThemeColorOld
val themeColor5 = ThemeColor5
val themeColor10 = ThemeColor10
val mThemeColor = MThemeColor
val mBlackShade = MBlackShade
val mDeleteNo = MDeleteNo
val mMoreOption = MMoreOption
val mSkipBG = MSkipBG
val newHomeScreenBG = NewHomeScreenBG
val screenBackColor = ScreenBackColor
val exit_no = Exit_no
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
