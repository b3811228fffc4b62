/*
 * Holds three composable lambdas: two plain ones and one with a RowScope receiver. Each of them
 * draws nothing when invoked.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object PassportPhotoSingletons {
    internal var lambda_1: @Composable () -> Unit = {}


    internal var lambda_2: @Composable () -> Unit = {

    }


    internal var lambda_3: @Composable RowScope.() -> Unit = {

    }
}
