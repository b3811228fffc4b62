/*
 * Bundles one step's label, Painter icon, title, subtitle and description as an immutable value.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.ui.graphics.painter.Painter

data class UserGuide(val step: String, val icon: Painter,  val title: String, val subTitle: String, val description: String)
