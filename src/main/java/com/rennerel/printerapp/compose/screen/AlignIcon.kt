/*
 * Draws the fit icon in the theme color at a size taken from an animated Dp state, so the icon
 * grows or shrinks as that animation runs.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColor

class AlignIcon(private val animateAlignButton:State<Dp>) {
    @Composable
    fun Content() {
        (Modifier.size(animateAlignButton.value)).let { modifier ->
            Icon(
                painter = painterResource(id = R.drawable.fit_ic),
                contentDescription = "center align",
                modifier = modifier,
                tint = themeColor
            )
        }
    }
}
