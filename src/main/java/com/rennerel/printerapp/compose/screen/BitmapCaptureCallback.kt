/*
 * Turns a captured page image into the follow-up actions selected by shared Compose flags: print
 * it as a PDF, open it in the drawing screen, or write it back into the edited document and go
 * back. A successful capture is compressed to PNG once, and then the print, draw and done flags
 * are checked in that order, so several can run for one capture. Each action clears its own flag,
 * so a flag must be set before the capture is triggered.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.navigation.NavHostController
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Utils.CompressResizeBitmap
import com.rennerel.printerapp.Utils.bitmapToPdf
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.runBlocking

internal class BitmapCaptureCallback(
    private val context: Context,
    private val premium: Boolean,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val printState: MutableState<Boolean>,
    private val drawState: MutableState<Boolean>,
    private val editDoneState: MutableState<Boolean>,
) : Function2<ImageBitmap?, Throwable?, Unit> {
    // Handles the captured page according to whichever action (print, draw, done) is pending.
    override fun invoke(bitmap: ImageBitmap?, e: Throwable?) {
        // A null bitmap, including a failed capture, is logged and clears all three flags, so no
        // pending action carries over to a later capture.
        if (bitmap != null) {
            val actualBitmap = bitmap.asAndroidBitmap()
            // This one compressed copy is shared by every action pending for this capture.
            val bitmapNew = CompressResizeBitmap(
                actualBitmap,
                Bitmap.CompressFormat.PNG
            )
            if (printState.value) {
                val convertedFile = bitmapToPdf(context, bitmap = bitmapNew)
                PrintClassInit(context = context, file = convertedFile, premium = premium)
                printState.value = false
            }
            if (drawState.value) {
                viewModel.editDocBitmap = bitmapNew
                navController.navigate(Screen.Draw.route)
                drawState.value = false
            }
            if (editDoneState.value) {
                runBlocking {
                    // The !! requires editDocPosition to be set before the done flag is raised,
                    // and runBlocking holds the calling thread while the page image is replaced.
                    viewModel.documentList[viewModel.editDocPosition!!].image?.value = bitmapNew
                }
                // Popping only happens when there is an earlier screen to return to.
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                }
                editDoneState.value = false
            }
        } else {
            Log.e("BitmapCaptureCallback", "Page capture failed", e)
            printState.value = false
            drawState.value = false
            editDoneState.value = false
        }
    }
}
