/*
 * Draws the white add icon in one of two looks chosen by designTag.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R

@Composable
fun AddDocumentIcon(
    designTag:Int,
    animateAddIcon: State<Float>,
) {
    // designTag 0 gets no padding and rotates by the angle read from animateAddIcon. Any other tag
    // pads 8dp and stays unrotated, and does not read the animated value at all.
    val iconModifier = Modifier
        .padding(if (designTag == 0) 0.dp else 8.dp)
        .fillMaxSize()
        .rotate(if (designTag == 0) animateAddIcon.value else 0f)

    // The drawable follows the same split: add_white_ic for 0, ic_round_add_v2 otherwise.
    Icon(
        painter = painterResource(if (designTag == 0) R.drawable.add_white_ic else R.drawable.ic_round_add_v2),
        contentDescription = "Add Document Button",
        modifier = iconModifier,
        tint = Color.White
    )
}
