/*
 * Shows a blocking progress popup during a download: a white rounded bar with a "downloading"
 * label and a spinner, colored by designTag. Back presses and outside taps do not close it, so the
 * caller hides it by no longer composing it.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
fun DownloadDialog(designTag: Int, onDismiss: () -> Unit) {

    // With both dismiss flags false, back presses and outside taps do not trigger
    // onDismissRequest; usePlatformDefaultWidth = false lets fillMaxWidth span the screen.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The first padding leaves a 20dp gap before the white background is drawn, and the inner
        // horizontal padding keeps the content off the rounded edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .height(70.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When designTag is 0, both text and spinner use themeColor; any other value gives
            // mBlackShade text and an mThemeColor spinner.
            Text(
                stringResource(R.string.downloading___),
                color = if (designTag == 0) themeColor else mBlackShade,
                fontSize = 20.sp,
                fontFamily = bold
            )
            CircularProgressIndicator(
                color = if (designTag == 0) themeColor else mThemeColor
            )
        }
    }
}
