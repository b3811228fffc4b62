/*
 * Draws the delete icon to fill its container, rotated by the animated angle read from
 * animateAddIcon on each recomposition. Padding and tint are chosen by designTag.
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

class FileEditDeleteIcon(
    private val designTag: Int,
    private val animateAddIcon: State<Float>
) {
    @Composable
    operator fun invoke(){
        // Modifier.rotate takes degrees. A designTag of 0 paints the icon white with 12 dp
        // padding; any other value uses 13 dp and Color.Unspecified, which draws the drawable in
        // its own colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_del),
            contentDescription = "Delete Item Button",
            modifier = Modifier
                .fillMaxSize()
                .padding(if (designTag == 0) 12.dp else 13.dp)
                .rotate(animateAddIcon.value),
            tint = if (designTag == 0) Color.White else Color.Unspecified
        )
    }
}
