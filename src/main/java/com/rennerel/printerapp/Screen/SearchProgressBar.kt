/*
 * Composable content for an AnimatedVisibility block that draws a rounded linear progress bar from
 * a shared progress value. The value is read on each recomposition and is passed as the
 * determinate progress, which LinearProgressIndicator treats as a fraction from 0 to 1.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.ui.theme.themeColor10

internal class SearchProgressBar(
    private val searchBarProgress: State<Float>,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        LinearProgressIndicator(
            searchBarProgress.value,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Unspecified, RoundedCornerShape(8.dp))
                .fillMaxSize(),
            themeColor10,
            Color.Transparent
        )
    }
}
