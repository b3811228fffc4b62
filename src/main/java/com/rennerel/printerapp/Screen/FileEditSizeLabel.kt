/*
 * Draws a pill-shaped count label at the top centre of a Box on the file-edit screen. In selection
 * mode it shows how many documents are selected; otherwise it shows how many documents there are.
 * designTag picks one of two styles: 0 gives white text on file_label, and any other value gives
 * MThemeColor text on MLabelBg. It also changes the font, size and padding.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.MLabelBg
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.file_label

/**
 * boxScope is stored so the label can use the Box-only align modifier while it is drawn inside
 * another scope.
 */
internal class FileEditSizeLabel(
    private val designTag: Int,
    private val boxScope: BoxScope,
    private val data: List<DocumentClass>,
    private val selection: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {

        // For designTag 0 the inner padding is uneven, with 3.5.dp above and 4.5.dp below. Any
        // other tag uses 14.dp horizontal and 5.dp vertical.
        val padding = if (designTag == 0) {
            PaddingValues(11.dp, 3.5.dp, 11.dp, 4.5.dp)
        } else {
            PaddingValues(14.dp, 5.dp)
        }

        Text(
            fontFamily = if (designTag == 0) regular else medium,
            text = if (selection.value) {
                "${data.count { it.select.value }}${stringResource(R.string._selected)}"
            } else {
                "${data.size}${stringResource(R.string._pages)}"
            },
            color = if (designTag == 0) Color.White else MThemeColor,
            modifier = with(boxScope) {
                // Modifier order matters here. The first padding is an outer 17.dp gap above the
                // pill. The circle background covers only what comes after it, and the second
                // padding sits inside the pill around the text.
                Modifier
                    .padding(top = 17.dp)
                    .background(
                        if (designTag == 0) file_label else MLabelBg,
                        CircleShape,
                    )
                    .padding(padding)
                    .align(Alignment.TopCenter)
            },
            fontSize = if (designTag == 0) 13.sp else 15.sp,
        )
    }
}
