/*
 * Draws a round back icon whose tap runs BackClick. BackClick logs the tap and goes back one
 * screen when it can. The fill colour comes from designTag.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

/**
 * A designTag of 0 selects themeColor, and any other value selects mThemeColor.
 */
internal class BackIconButton(
    private val designTag: Int,
    private val context: Context,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // Modifier order matters here. The 10dp start padding comes before clip, so it acts as an
        // outer margin. Clip followed by background fills a 40dp circle. Clickable comes before
        // the inner 8dp padding, so the whole circle takes taps while the glyph is inset to about
        // 24dp.
        Icon(
            painter = painterResource(id = R.drawable.back_ic),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 10.dp)
                .clip(shape = CircleShape)
                .background(if (designTag == 0) themeColor else mThemeColor)
                .size(40.dp)
                .clickable(
                    onClick = BackClick(context = context, navController = navController)
                )
                .padding(8.dp),
            tint = white
        )
    }
}
