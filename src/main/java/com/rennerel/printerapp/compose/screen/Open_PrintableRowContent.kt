/*
 * Draws a row of two equal-width rounded buttons, edit and print, both colored by designTag. The
 * edit button hands its click to an OpenPrintableImportAction built from the same constructor
 * dependencies. The print button checks connectivity, gets a file from createPdfFile, runs
 * OpenPrintableDownloadCheck on the IO dispatcher inside a coroutine, and calls PrintClassInit
 * only if that check set the shared flag. The content is an extension on RowScope, so it must be
 * invoked inside a Row.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.KotlinClass.createPdfFile
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * premium is read only by the print path, which passes it unchanged to PrintClassInit.
 */
internal class Open_PrintableRowContent(val designTag:Int, val context: Context, val scope: CoroutineScope,private val viewModel: UriViewModel,private val navController: NavHostController,private val formsViewModel: FormsViewModel,private val downloadDialog : MutableState<Boolean>,private val premium: Boolean) {

    @Composable
    internal operator fun RowScope.invoke() {
        // weight(1f) on both boxes splits the row width that remains after the 10 dp spacer evenly
        // between them; designTag 0 picks themeColor, and any other value picks mThemeColor.
        Box(
            modifier = Modifier
                .height(57.dp)
                .weight(1f)
                .clip(RoundedCornerShape(14.dp))
                .background(if (designTag == 0) themeColor else mThemeColor)
                .clickable(onClick = OpenPrintableImportAction(context, scope, viewModel, navController, formsViewModel, downloadDialog)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.edit),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = regular
            )
        }
        Spacer(Modifier.width(10.dp))
        Box(
            modifier = Modifier
                .height(57.dp)
                .weight(1f)
                .clip(RoundedCornerShape(14.dp))
                .background(if (designTag == 0) themeColor else mThemeColor)
                .clickable {
                    if (Util.isConnected(context)) {
                        // The file is obtained on the calling thread before the coroutine starts,
                        // so the same file object reaches both the check and PrintClassInit.
                        val file=context.createPdfFile()
                        scope.launch {
                            // Set by the IO work once the file is ready to print
                            val download=Ref.BooleanRef()
                            // withContext suspends the launched coroutine until the check returns,
                            // so download.element is read only after the IO work has finished.
                            withContext(Dispatchers.IO){
                                OpenPrintableDownloadCheck(download, file, formsViewModel, scope,downloadDialog, context)()
                            }
                            // A BooleanRef starts false, so if the check never sets it, nothing is
                            // printed and nothing else happens here.
                            if (download.element){
                                PrintClassInit(context,file,premium)
                            }
                        }

                    } else {
                        // context is cast to Activity, so this branch needs an Activity context;
                        // any other Context makes the cast throw ClassCastException.
                        Util.noInternet(Util.View(context as Activity), (context as Activity).resources, context)
                    }
                },
            contentAlignment = Alignment.Center
        ) {

            Text(
                text = stringResource(id = R.string.print),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = regular
            )
        }

    }
}
