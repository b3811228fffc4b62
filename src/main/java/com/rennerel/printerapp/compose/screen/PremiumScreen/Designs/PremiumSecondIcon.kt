/*
 * Shows the drawable resource id given at construction as a full-height image with a small
 * padding. Calling the instance is a composable call, so it works only inside composition.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class PremiumSecondIcon(
    private val item: Int
) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = item),
            contentDescription ="",
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 2.dp)
                .fillMaxHeight()
        )
    }
}
