/*
 * Row content with a "Delete" label at the start and a 22dp delete icon at the end, both in
 * themeColor. The fixed 50dp spacer keeps a minimum gap, and the weighted spacer takes the
 * remaining width, which pushes the icon to the row's end. The RowScope receiver is needed for
 * weight. The content is the same as DynamicTextDeleteRow.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.themeColor

val DynamicImageDeleteRow: @Composable RowScope.() -> Unit = {
    Text(
        text = "Delete", color = themeColor,
        fontSize = 17.sp,
        fontFamily = regular
    )
    Spacer(modifier = Modifier.width(50.dp))
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .weight(1f))
    Icon(painter = painterResource(id = R.drawable.ic_del),
        contentDescription = "delete",
        modifier = Modifier .size(22.dp),
        tint = themeColor
    )
}
