/*
 * Shows a bottom sheet of actions for the pages held in a UriViewModel: edit a single page, share
 * them as a PDF, write them to the gallery as images, or save them in the app. The caller owns
 * visibility through openMoreDialog, and each action calls onClick before doing its work, the same
 * callback that a dismissal request fires. Background exports set viewModel.showLoader while they
 * run. Image export success is passed through the taskStatus state to a LaunchedEffect that shows
 * the toast. designTag switches every row and heading between two visual styles.
 */
package com.rennerel.printerapp.compose.dialog.File_Edit_Dialog

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.rennerel.printerapp.DataClass.MoreOptionContent
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Java.Activity.Page_Edit
import com.rennerel.printerapp.Screen.bitmapListToPdf
import com.rennerel.printerapp.Screen.saveMediaToStorage
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.ui.theme.MMoreOption
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.more_item_color
import com.rennerel.printerapp.ui.theme.themeColor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows nothing unless openMoreDialog is true. designTag 0 selects the first style, with
 * theme-colored text and smaller sizes, and any other value selects the second.
 */
@Composable
fun MoreOptionDialog(
    designTag: Int,
    viewModel: UriViewModel,
    openMoreDialog: Boolean,
    saveInAppDialogClick: () -> Unit,
    onClick: () -> Unit
) {

    val context= LocalContext.current
    val coroutineScope= rememberCoroutineScope()
    // Despite the name, the export blocks run on Dispatchers.Default, and mainDispatcher is used
    // to come back for toasts.
    val ioDispatcher = Dispatchers.Default
    val mainDispatcher= Dispatchers.Main

    val documentList=viewModel.documentList
    // Keyed on openMoreDialog, so each time the flag changes a new state is made that starts at
    // false with target true, which replays the enter animation on every opening.
    var visibleState = remember(openMoreDialog) { MutableTransitionState(false).apply { targetState = true } }


    // Row order is fixed: index 0 is edit, 1 is PDF, 2 is images and 3 is save in app, and the
    // rows below pick their entries by these indices.
    val list= listOf(
        MoreOptionContent(icon = painterResource(if (designTag==0) R.drawable.editpen_ic else R.drawable.ic_edit_v2), title = stringResource(R.string.edit_page)),
        MoreOptionContent(icon = painterResource(if (designTag==0) R.drawable.pdfexp_ic else R.drawable.ic_pdf_v2), title = stringResource(R.string.export_as_pdf)),
        MoreOptionContent(icon = painterResource(if (designTag==0) R.drawable.imageexp_ic else R.drawable.imageexp_ic_v2), title = stringResource(R.string.export_as_images)),
        MoreOptionContent(icon = painterResource(if (designTag==0) R.drawable.save_app_ic else R.drawable.ic_save_v2), title = stringResource(R.string.save_in_app)))



    // variable which useful for show TOAST when task is done
    var taskStatus by remember { mutableStateOf(TASK_STATUS.None) }
    // Re-runs whenever taskStatus changes. Resetting it to None after the toast means a later
    // export that reaches the same status changes the key again and shows the toast again.
    LaunchedEffect(taskStatus){
        if(taskStatus ==TASK_STATUS.Exported_as_Images) {
            Toast.makeText(context,context.getString(R.string.save_to_photos),Toast.LENGTH_SHORT).show()
            taskStatus =TASK_STATUS.None
        }
    }



    if(openMoreDialog) {
        Dialog(onDismissRequest = { onClick() },
            properties = DialogProperties(usePlatformDefaultWidth = false)){
            //<--start view-->
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInVertically(animationSpec = tween(400)) { 1000 } + scaleIn(animationSpec = tween(400), initialScale = 1f),
                exit = slideOutVertically(animationSpec = tween(400)) { 1000 } + scaleOut(animationSpec = tween(400), targetScale = 0f)
            ) {
                // The full-screen box turns a tap anywhere outside the sheet into a dismissal, and
                // its bottom alignment keeps the sheet pinned to the bottom edge.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickNoAnim(onClick = { onClick() }), contentAlignment = Alignment.BottomCenter) {
                    // The empty click handler consumes taps on the sheet itself, so they do not
                    // fall through to the box behind and close the dialog.
                    Column(modifier= Modifier
                        .fillMaxWidth()
                        .clickNoAnim(onClick = {})
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                        )
                        .padding(horizontal = if (designTag == 0) 15.dp else 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                        Spacer(modifier= Modifier
                            .height(20.dp))
                        Text(
                            text = stringResource(R.string.options),
                            color = if (designTag == 0) themeColor else Color.Black,
                            fontSize = if (designTag == 0) 25.sp else 30.sp,
                            fontFamily = if (designTag == 0) regular else semiBold)
                        Spacer(modifier= Modifier
                            .height(20.dp))
                        //<--holding list-->
                        // edit option
                        if(documentList.size<=1) {
                            // Edit is offered only when the document has at most one page. Page
                            // 0's image and index 0 are placed on the App instance before
                            // Page_Edit starts, because the intent carries no extras.
                            val appClass=context.applicationContext as App
                            moreOptionView(designTag = designTag, model = list[0]) {
                                onClick()
                                // The cast requires the composition's local context to be an
                                // Activity.
                                val context = context as Activity
                                val intent = Intent(context, Page_Edit::class.java)
                                appClass.editImage =viewModel.documentList[0].image?.value
                                appClass.editIndex=0
                                context.startActivity(intent)
                            }
                        }

                        // create pdf and show in share sheet
                        moreOptionView(designTag=designTag, model =list[1] ){
                            Analytics(context,"Document_optionsPDF")
                            // The sheet is dismissed on the main thread first, and then the loader
                            // flag, the PDF build and the share all run inside the
                            // Default-dispatcher block.
                            coroutineScope.launch(mainDispatcher) {
                                onClick()
                                withContext(ioDispatcher) {
                                    viewModel.showLoader.value =true
                                try {
                                    // Renders the viewModel's pages into one PDF file, which is
                                    // then exposed through FileProvider as a content URI instead
                                    // of a file path.
                                    val pdfFile = bitmapListToPdf(context, viewModel = viewModel)

                                    // The authority must match the FileProvider the app declares,
                                    // or getUriForFile throws IllegalArgumentException, which the
                                    // catch below reports in a toast.
                                    val uri = FileProvider.getUriForFile(context, "com.rennerel.printerapp.provider", pdfFile)

                                    val shareText = context.getString(R.string.share_app_string) + " https://play.google.com/store/apps/details?id=com.rennerel.printerapp"
                                    // The chooser carries the PDF stream plus a promotional text.
                                    // The read-grant flag lets the app the user picks open the
                                    // content URI.
                                    val intent = ShareCompat.IntentBuilder(context).setType("application/pdf").setStream(uri).setText(shareText).createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    withContext(mainDispatcher) {
                                        Toast.makeText(context, context.getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show()
                                    }
                                }
                                // Sits after the try/catch, so the loader is cleared whether the
                                // share succeeded or failed.
                                viewModel.showLoader.value =false }
                            }
                        }
                        // create images and saves to gallery
                        moreOptionView(designTag=designTag, model =list[2] ){
                            Analytics(context,"Document_optionsImages")
                            // Dismisses before the export starts, so the sheet is already gone
                            // while pages are written.
                            onClick()
                            coroutineScope.launch(ioDispatcher) {
                                viewModel.showLoader.value =true
                                // saved starts true and turns false at the first page that fails.
                                // Because the try expression is the left operand of &&, every page
                                // is still attempted after a failure. For pages ok, fail, ok,
                                // saved goes true, false, false.
                                var saved = true
                                for (i in documentList){
                                    // Each page is expected to carry an image; !! throws on a null
                                    // one. A page that cannot be written fails the export.
                                    saved = try { saveMediaToStorage(i.image?.value!!,context) } catch (e: Exception) { false } && saved
                                }
                                viewModel.showLoader.value =false
                                // Success is reported through taskStatus, so the LaunchedEffect
                                // above shows the toast. Failure shows its own toast directly on
                                // the main dispatcher.
                                if (saved) taskStatus =TASK_STATUS.Exported_as_Images
                                else withContext(mainDispatcher) {
                                    Toast.makeText(context, context.getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                        // Save the document in app
                        moreOptionView(designTag=designTag, model =list[3] ){
                            // Does no saving itself: it logs the event, closes this sheet and
                            // hands over to the caller's save-in-app dialog.
                            Analytics(context,"Document_optionsSaveinApp")
                            onClick()
                            saveInAppDialogClick()
                        }

                        Spacer(modifier= Modifier
                            .height(10.dp))
                    }

                }

            }// <--end view -->

        }
    }

}



/**
 * Draws one tappable option row: icon, title, a flexible gap and a trailing arrow. It follows the
 * same designTag split as the dialog, with taller rows and larger text when designTag is not 0.
 */
@Composable
fun moreOptionView(designTag: Int,
                   model: MoreOptionContent,
                   onClick: () -> Unit) {

    // <--start view-->
    val modifier= Modifier
        .padding(bottom = if (designTag == 0) 10.dp else 12.dp)
        .height(if (designTag == 0) 60.dp else 68.dp)
        .fillMaxWidth()
        .background(if (designTag == 0) more_item_color else MMoreOption, RoundedCornerShape(16.dp))
        .padding(start = if (designTag == 0) 15.dp else 20.dp)
        .clickNoAnim(onClick = { onClick() })
    // The bottom padding comes before the background, so it forms a gap between rows outside the
    // rounded shape. The start padding comes after, indenting the icon inside the shape, and the
    // click area lies within both paddings.
    Row(modifier= modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
       val modifier1= Modifier.size(27.dp)
        // In the second style the tint is Unspecified, so the drawable keeps its own colors. The
        // first style paints the icon in the theme color.
        Icon(painter = model.icon, contentDescription = model.title, modifier = modifier1, tint = if (designTag == 0) themeColor else Color.Unspecified)
        Spacer(modifier=Modifier.width(if (designTag == 0) 9.dp else 15.dp))
        Text(modifier= Modifier,
            text = model.title,
            color = if (designTag == 0) themeColor else mBlackShade,
            fontSize = if (designTag == 0) 18.sp else 20.sp,
            fontFamily = if (designTag == 0) regular else medium
        )
        // The weighted spacer takes all leftover width, pushing the arrow to the end of the row
        // with a fixed 20 dp margin after it.
        Spacer(Modifier.weight(1f))
        val modifier5= Modifier.size(if (designTag == 0) 13.dp else 14.dp)
        Icon(painter = painterResource(R.drawable.ic_arrow), contentDescription = model.title, modifier = modifier5, tint = if (designTag == 0) themeColor else mBlackShade)
        Spacer(Modifier.width(20.dp))
    }
}// --end view -->

/** What the options sheet last finished, for its toast. */
enum class TASK_STATUS { None, Exported_as_Images }
