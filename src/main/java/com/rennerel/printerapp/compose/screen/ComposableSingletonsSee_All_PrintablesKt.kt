/*
 * Holds one shared composable lambda that shows the no-internet notice as centered white 13sp text
 * in the regular font, with 3dp padding around it.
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
internal object See_All_PrintablesSingletons {
    /**
     * The property is a var on a singleton object, so reassigning it changes the notice for every
     * caller that reads it afterwards.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(3.dp), textAlign = TextAlign.Center,
            text = stringResource(id = R.string.no_internet_connection), color = white,
            fontSize = 13.sp, fontFamily = regular
        )
    }
}
