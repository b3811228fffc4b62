/*
 * Holds two shared composable lambdas for the settings screen: a white 33sp bold title from the
 * Settings string and a white 30dp close icon. The object is created once, so every caller reads
 * the same lambda instances.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsSettingsKt {
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.Settings),
            color = Color.White,
            fontSize = 33.sp,
            fontFamily = bold
        )
    }

    /**
     * The contentDescription is a fixed English literal rather than a string resource, so screen
     * readers announce it without translation.
     */
    internal var lambda_2: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "Grid Button",
            Modifier.size(30.dp),
            tint = Color.White
        )
    }


}
