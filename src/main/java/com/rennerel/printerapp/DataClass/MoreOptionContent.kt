/*
 * Pairs an icon painter with a title string for one option entry.
 */
package com.rennerel.printerapp.DataClass

import androidx.compose.ui.graphics.painter.Painter

data class MoreOptionContent(val icon : Painter, val title: String)
