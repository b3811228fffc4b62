/*
 * Shows the file edit screen title. Its text depends on selection mode and its styling depends on
 * the design tag.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
internal fun AnimatedVisibilityScope.FileEditTitle(designTag: Int, selection: MutableState<Boolean>) {
    // In selection mode the title shows the tap_and_select string, otherwise the documents string.
    // Tag 0 uses themeColor at 19 sp in the regular font. Other tags use black at 25 sp in bold.
    Text(
        text = stringResource(if (selection.value) R.string.tap_and_select else R.string.documents),
        color = if (designTag == 0) themeColor else Color.Black,
        fontSize = if (designTag == 0) 19.sp else 25.sp,
        fontFamily = if (designTag == 0) regular else bold
    )
}
