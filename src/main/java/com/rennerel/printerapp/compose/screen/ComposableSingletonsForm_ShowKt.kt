/*
 * Holds shared composable lambdas for the form screen. One draws a centered, 3dp-padded notice
 * with the no-internet string in white 13sp regular text. The other draws nothing when invoked.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.white

@Suppress("ObjectPropertyName")
internal object Form_ShowSingletons {
    /**
     * The text is read through stringResource, so it follows the current locale and can only be
     * invoked inside composition.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(3.dp), textAlign = TextAlign.Center,
            text = stringResource(id = R.string.no_internet_connection), color = white,
            fontSize = 13.sp, fontFamily = regular
        )
    }

    internal var lambda_2: @Composable () -> Unit = {

    }
}
