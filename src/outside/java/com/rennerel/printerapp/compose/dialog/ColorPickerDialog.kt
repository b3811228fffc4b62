package com.rennerel.printerapp.compose.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ColorPickerDialog(
    onDismiss: () -> Unit,
    onColorPick: (Color) -> Unit
) {
   val coroutineScope = rememberCoroutineScope()

    val controller = rememberColorPickerController()
    val colorState = remember { mutableStateOf(Color.White) }
    // Starting at false with a target of true makes AnimatedVisibility play the enter slide when
    // the dialog first appears.
    val animateState = MutableTransitionState(false).apply {
        targetState = true
    }

    // Without the platform default width, the content sets its own width.
    val properties = DialogProperties(usePlatformDefaultWidth = false)
    Dialog(
        onDismissRequest = {
            coroutineScope.launch {
                animateState.targetState = false
                // Give the exit animation time to run before dismissing
                delay(300)
                onDismiss()
            }
        },
        properties = properties
    ) {
        AnimatedVisibility(
            visibleState = animateState,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 400),
            ) { fullHeight: Int -> fullHeight },
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 400)
            ) { fullHeight: Int -> fullHeight },
        ) {
            ColorPickerContent(
                controller = controller,
                colorState = colorState,
                onDismiss = {
                    coroutineScope.launch {
                        animateState.targetState = false
                        delay(300)
                        onDismiss()
                    }
                },
                onColorPick = {
                    coroutineScope.launch {
                        // The chosen color is reported before the exit animation starts, so the
                        // caller gets it even though onDismiss runs later.
                        onColorPick(colorState.value)
                        animateState.targetState = false
                        delay(300)
                        onDismiss()
                    }
                }
            )
        }
    }
}
