package com.rennerel.printerapp.compose.kotlinClass

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Shows a number; when it changes, the new value slides in (from below when it grows). */
@Composable
fun AnimatedCounter(targetValue: Int) {
    AnimatedContent(targetState = targetValue, transitionSpec = {
        val up = targetState > initialState
        slideInVertically { if (up) it else -it } togetherWith slideOutVertically { if (up) -it else it }
    }, label = "AnimatedCounter") { Text(text = "$it") }
}
