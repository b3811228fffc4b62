/*
 * Black 27dp done icon with content description "done", held as a composable lambda value so it
 * can be passed wherever a @Composable () -> Unit slot is expected.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R

val ColorPickerDoneIcon = @Composable {
    Icon(
        painter = painterResource(
            id = R.drawable.done_ic
        ), modifier = Modifier.size(27.dp),
        contentDescription = "done",
        tint = Color.Black
    )
}
