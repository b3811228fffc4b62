/*
 * Draws the edit screen's top row, with back navigation and a title on the left and the
 * align-reset, print and done buttons pushed to the right. It holds no state of its own. Every
 * button writes into MutableState objects passed in by the owning screen, which sees the change on
 * its next recomposition. Print and done both start the same CaptureController capture and differ
 * only in which flag they raise first.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColor
import dev.shreyaspatil.capturable.controller.CaptureController

/**
 * Top bar for EditPage.
 */
internal class EditPageTopBar(
    private val align: MutableState<Boolean>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val zoom: MutableState<Float>,
    private val angle: MutableState<Float>,
    private val navController: NavHostController,
    private val textLayout: MutableState<Boolean>,
    private val animateAlignButton: State<Dp>,
    private val captureController: CaptureController,
    private val print: MutableState<Boolean>,
    private val editDone: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // popBackStack leaves the edit screen by returning to the previous destination on the
            // navigation stack.
            IconButton(onClick = {
                navController.popBackStack()
            }) {
                PageEditBackIcon()
            }
            Text(
                text = "Edit Page",
                color = themeColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.sfprodisplayregular))
            )
            // Because weight(1f) takes all leftover width in the Row, the three buttons after it
            // sit against the right edge.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = {
                   when(align.value){
                       true ->{
                           align.value = false
                       }
                       // Offsets of 0, zoom of 1 and angle of 0 form the identity transform, so
                       // the content returns to its unmoved, unscaled and unrotated pose.
                       false ->{
                           offsetX.value = 0f
                           offsetY.value = 0f
                           zoom.value = 1f
                           angle.value = 0f
                       }
                   }
                },
                enabled = !align.value // Enable/disable the button
            ) {
                // The icon gets the animated Dp state as it stands.
                AlignIcon(animateAlignButton).Content()
            }
            // The print flag is set before capture() so that it already reads true when the
            // capture starts. The done button keeps the same order with editDone.
            IconButton(onClick = {
                print.value = true
                captureController.capture()
            }) {
                PageEditPrintIcon()
            }
            // fillMaxHeight minus 13dp of vertical padding on each side gives a 1dp line that is
            // 26dp shorter than the row.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 13.dp)
                    .fillMaxHeight()
                    .width(1.dp), color = themeColor)
            // The done button raises editDone and then captures, the same order as the print
            // button.
            IconButton(onClick = {
                editDone.value = true
                captureController.capture()
            }) {
                PageEditDoneIcon()
            }
        }
    }

}
