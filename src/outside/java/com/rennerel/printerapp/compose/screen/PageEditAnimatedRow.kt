/*
 * Builds the edit screen's top bar as a row shown inside an animated visibility block. It holds a
 * back button, the "Edit Page" title, a flexible gap, then align, print and done buttons, with a
 * thin vertical divider before done. Each button passes its state holders to a separate action
 * object that runs on click, and the bar itself changes no state. The align button is disabled
 * while align is true, and its icon size follows the animated animateAlignButton value.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Print
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.ThemeColor
import dev.shreyaspatil.capturable.controller.CaptureController

/**
 * The caller owns all of these state holders; this class only passes them to the click actions or
 * reads them to set the align button's enabled state and icon size.
 */
internal class PageEditAnimatedRow(
    private val align: MutableState<Boolean>,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val zoom: MutableFloatState,
    private val angle: MutableFloatState,
    private val navController: NavHostController,
    private val textLayout: MutableState<Boolean>,
    private val animateAlignButton: State<Dp>,
    private val captureController: CaptureController,
    private val print: MutableState<Boolean>,
    private val editDone: MutableState<Boolean>
) {
    /**
     * Declared as an operator extension on AnimatedVisibilityScope so that an instance can be
     * called directly as the content of an AnimatedVisibility block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Back Button
            IconButton(onClick = PageEditBackAction(navController, textLayout)) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "BackButton",
                    tint = ThemeColor,
                )
            }
            Text(
                text = "Edit Page",
                color = ThemeColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.sfprodisplayregular)),
            )
            // weight(1f) takes all the leftover width, which pushes the three action buttons to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            //Align Image Button
            IconButton(
                onClick = remember(align, offsetX, offsetY, zoom, angle) {
                    // remember, keyed on the five holders, reuses one reset action across
                    // recompositions and builds a new one only when a holder object itself is
                    // replaced, not when its value changes. The back, print and done actions, by
                    // contrast, are constructed again on every recomposition.
                    PageEditResetAlign(align, offsetX, offsetY, zoom, angle)
                },
                enabled = align.value.not()
            ) {
                // The size is read from animated state, so the icon grows or shrinks as
                // animateAlignButton animates.
                Icon(
                    painter = painterResource(id = R.drawable.alignimage),
                    contentDescription = null,
                    tint = ThemeColor,
                    modifier = Modifier.size(animateAlignButton.value)
                )
            }
            //Print Button
            IconButton(onClick = PageEditPrintAction(captureController,print)) {
                Icon(
                    Icons.Filled.Print,
                    contentDescription = "Print",
                    tint = ThemeColor,
                )
            }
            // A 1dp-wide line that fills the row's height, less 13dp at the top and bottom,
            // separates print from done.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 13.dp)
                    .fillMaxHeight()
                    .width(1.dp), color = ThemeColor
            )
            //Done Button
            IconButton(onClick = PageEditEditDoneAction(captureController,editDone)) {
                // Done shares the captureController with print but is given the editDone flag
                // instead of print.
                Icon(
                    Icons.Filled.Check,
                    contentDescription = "EditDone",
                    tint = ThemeColor,
                )
            }
        }
    }
}
