/*
 * Fills all the space it is given with themeColor50 and is clickable with an empty handler, so a
 * tap on it is consumed there and does not reach the composables drawn beneath it. With no
 * indication set, such a tap shows no ripple. Its AnimatedVisibilityScope receiver lets it be
 * passed as AnimatedVisibility content, though the body never uses it.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.rennerel.printerapp.ui.theme.themeColor50

/**
 * The interaction source is remembered, so each recomposition reuses the same one instead of
 * creating a new one.
 */
val PageEditTapBlockingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier=Modifier
        .fillMaxSize()
        .background(themeColor50)
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = modifier.clickable(interactionSource = interactionSource, indication = null) {
        // Swallows clicks on the overlay
    })
}
