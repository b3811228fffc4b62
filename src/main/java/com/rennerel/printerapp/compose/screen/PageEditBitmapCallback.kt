package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.navigation.NavHostController
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.CompressResizeBitmap
import com.rennerel.printerapp.Utils.bitmapToPdf
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.runBlocking

/**
 * Handles the print / draw / editDone flags with a captured bitmap, compressed first.
 * Print: convert to PDF and print. Draw: store bitmap on the ViewModel and navigate to the
 * draw screen. EditDone: replace the edited document's image and pop back.
 */
internal class PageEditBitmapCallback(
    private val context: Context,
    private val premium: Boolean,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val printState: MutableState<Boolean>,
    private val drawState: MutableState<Boolean>,
    private val editDoneState: MutableState<Boolean>,
) : (ImageBitmap?, Throwable?) -> Unit {
    override fun invoke(imageBitmap: ImageBitmap?, throwable: Throwable?) {
        // A null bitmap clears every pending flag and shows a short message before returning.
        val bitmap: Bitmap = imageBitmap?.asAndroidBitmap() ?: run {
            printState.value = false
            drawState.value = false
            editDoneState.value = false
            Toast.makeText(context, context.getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show()
            return
        }
        val compressedBitmap = CompressResizeBitmap(bitmap, Bitmap.CompressFormat.PNG)
        // The flags are checked independently, so if several are set, each runs on the same
        // compressed bitmap in the order print, draw, editDone.
        if (printState.value) {
            val pdfFile = bitmapToPdf(context, bitmap = compressedBitmap)
            PrintClassInit(context, pdfFile, premium)
            printState.value = false
        }
        if (drawState.value) {
            viewModel.editDocBitmap = compressedBitmap
            navController.navigate(Screen.Draw.route)
            drawState.value = false
        }
        if (editDoneState.value) {
            runBlocking {
                // editDocPosition must be set before editDone is raised, or the !! throws here.
                viewModel.documentList[viewModel.editDocPosition!!].image?.value =
                    compressedBitmap
            }
            // Pops only when a previous entry exists, so the start destination is never popped.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            }
            editDoneState.value = false
        }
    }
}
