/*
 * Shows a full-width modal colour picker that slides up from the bottom and reports the chosen
 * colour to the caller. ColorPickerDialog owns the state: a picker controller shared by the wheel
 * and sliders, the last picked colour, and a transition state that drives the slide.
 * ColorPickerContent only lays out the card and passes button taps back up. Every way out first
 * animates the card off screen, then waits for that animation before calling onDismiss.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.skydoves.colorpicker.compose.AlphaSlider
import com.github.skydoves.colorpicker.compose.BrightnessSlider
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.rennerel.printerapp.compose.DialogComposable.ColorPickerCloseIcon
import com.rennerel.printerapp.compose.DialogComposable.ColorPickerDoneIcon
import com.rennerel.printerapp.compose.DialogComposable.ColorPickerDialogSelectionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ColorPickerDialog(
    onDismiss: () -> Unit,
    onColorPick: (Color) -> Unit
) {
   val coroutineScope = rememberCoroutineScope()

    val controller = rememberColorPickerController()
    // Done reports whatever this holds when tapped. It starts as white and is changed only through
    // the handler built from it for the colour wheel.
    val colorState = remember { mutableStateOf(Color.White) }
    // Starting at false with a target of true makes AnimatedVisibility play the enter slide on
    // first composition. Setting the target back to false later plays the exit slide.
    val animateState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }

    // Turning off the platform default width lets the card span the screen, keeping only its own
    // 20 dp margin.
    val properties = DialogProperties(usePlatformDefaultWidth = false)
    Dialog(
        onDismissRequest = {
            coroutineScope.launch {
                // The wait runs in a coroutine so the dismiss request returns at once. The 400 ms
                // matches the tween duration below, so changing one means changing the other.
                animateState.targetState = false
                // Give the exit animation time to run before dismissing
                delay(400)
                onDismiss()
            }
        },
        properties = properties
    ) {
        // A slide offset of fullHeight starts the card one full height below its place and sends
        // it back there on exit, so it rises from and falls to the bottom.
        AnimatedVisibility(
            visibleState = animateState,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 400),
            ) { fullHeight: Int -> fullHeight },
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 400)
            ) { fullHeight: Int -> fullHeight },
        ) {
            // The close button follows the same hide, wait, then dismiss order as an outside tap
            // or a back press.
            ColorPickerContent(
                controller = controller,
                colorState = colorState,
                onDismiss = {
                    coroutineScope.launch {
                        animateState.targetState = false
                        delay(400)
                        onDismiss()
                    }
                },
                onColorPick = {
                    coroutineScope.launch {
                        // The colour is reported before the exit slide starts, so the caller gets
                        // onColorPick first and then, 400 ms later, onDismiss.
                        onColorPick(colorState.value)
                        animateState.targetState = false
                        delay(400)
                        onDismiss()
                    }
                }
            )
        }
    }
}

/** The picker card: colour wheel, alpha and brightness sliders, and close / done buttons. */
@Composable
private fun ColorPickerContent(
    controller: ColorPickerController,
    colorState: MutableState<Color>,
    onDismiss: () -> Unit,
    onColorPick: () -> Unit
) {
    // The first padding is a margin outside the white rounded background. The second padding is
    // inner spacing within it.
    Column(
        Modifier.fillMaxWidth().padding(20.dp).background(Color.White, RoundedCornerShape(20.dp)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(onClick = onDismiss) { ColorPickerCloseIcon() }
            IconButton(onClick = onColorPick) { ColorPickerDoneIcon() }
        }
        // The wheel and both sliders share one controller, so alpha and brightness changes act on
        // the same colour the wheel reports through its handler.
        HsvColorPicker(
            modifier = Modifier.fillMaxWidth().height(250.dp),
            controller = controller,
            onColorChanged = ColorPickerDialogSelectionHandler(colorState)
        )
        AlphaSlider(Modifier.fillMaxWidth().padding(top = 10.dp).height(30.dp), controller)
        BrightnessSlider(Modifier.fillMaxWidth().padding(top = 10.dp).height(30.dp), controller)
    }
}
