/*
 * Shows a bottom sheet of document options inside a full-screen dialog and runs the chosen action
 * on the documents held in UriViewModel. MoreOptionDialog builds four option entries and renders
 * each one as a row with moreOptionView. Every row first calls onClick to close the sheet. The PDF
 * and image exports run in coroutines from rememberCoroutineScope and raise viewModel.showLoader
 * around their work. Image export ends by setting taskStatus, which a LaunchedEffect turns into a
 * toast. designTag chooses between two visual styles: 0 uses one set of sizes, fonts and colours,
 * and any other value uses the second set.
 */
package com.rennerel.printerapp.compose.DialogComposable.File_Edit_Dialog

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.DataClass.MoreOptionContent
import com.rennerel.printerapp.Java.Activity.Page_Edit
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.bitmapListToPdf
import com.rennerel.printerapp.Screen.saveMediaToStorage
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MMoreOption
import com.rennerel.printerapp.ui.theme.more_item_color
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renders nothing unless openMoreDialog is true. onClick is the caller's dismiss callback. Besides
 * the back press and taps outside the sheet, every option calls it before doing its work.
 * saveInAppDialogClick is called right after that dismiss, so the caller can open its own dialog.
 */
@Composable
fun MoreOptionDialog(
    designTag: Int,
    viewModel: UriViewModel,
    openMoreDialog: Boolean,
    saveInAppDialogClick: () -> Unit,
    onClick: () -> Unit,
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val background = Dispatchers.Default
    val main = Dispatchers.Main
    val documentList = viewModel.documentList
    // The state is recreated whenever openMoreDialog changes, and it starts at false. Setting the
    // target to true on each composition means every opening runs the enter animation from hidden
    // to shown.
    val mutableTransitionState = remember(openMoreDialog) { MutableTransitionState(false) }
    mutableTransitionState.targetState = true
    // The order matters because the rows below use fixed indices: 0 edit, 1 PDF, 2 images and 3
    // save in app.
    val moreOptionList = listOf(
        MoreOptionContent(
            painterResource(if (designTag == 0) R.drawable.editpen_ic else R.drawable.ic_edit_v2),
            stringResource(R.string.edit_page)
        ),
        MoreOptionContent(
            painterResource(if (designTag == 0) R.drawable.pdfexp_ic else R.drawable.ic_pdf_v2),
            stringResource(R.string.export_as_pdf)
        ),
        MoreOptionContent(
            painterResource(if (designTag == 0) R.drawable.imageexp_ic else R.drawable.imageexp_ic_v2),
            stringResource(R.string.export_as_images)
        ),
        MoreOptionContent(
            painterResource(if (designTag == 0) R.drawable.save_app_ic else R.drawable.ic_save_v2),
            stringResource(R.string.save_in_app)
        )
    )
    // Only the image export ever sets this value.
    var taskStatus by remember { mutableStateOf(TASK_STATUS.None) }
    // Keyed on the status, so the toast shows when it changes to Exported_as_Images. The status is
    // reset after the toast, so every later export triggers it again.
    LaunchedEffect(taskStatus) {
        when (taskStatus) {
            TASK_STATUS.Exported_as_Images -> {
                Toast.makeText(context, context.getString(R.string.save_to_photos), Toast.LENGTH_SHORT).show()
                taskStatus = TASK_STATUS.None
            }
            else -> {
            }
        }
    }



    // usePlatformDefaultWidth = false lets the dialog content span the whole screen width, so the
    // sheet can fill the width at the bottom.
    if (openMoreDialog) {
        Dialog(
            onDismissRequest = { onClick() },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The sheet slides up from 1000 pixels below over 400 ms. Because scaleIn starts at
            // 1f, the size never changes, so the slide is the only visible motion.
            AnimatedVisibility(
                visibleState = mutableTransitionState,
                enter = slideInVertically(tween(400), initialOffsetY = { 1000 }) + scaleIn(
                    tween(
                        400
                    ), 1f
                ),
                exit = slideOutVertically(tween(400), targetOffsetY = { 1000 }) + scaleOut(
                    tween(400), 0f
                )
            ) {

                // This full-screen box works as the backdrop: a tap anywhere outside the sheet
                // dismisses the dialog through onClick.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickNoAnim {
                        onClick()
                    },
                    contentAlignment = Alignment.BottomCenter
                ) {


                    // The empty click handler gives the sheet its own tap target. Taps on blank
                    // parts of the sheet land here instead of reaching the backdrop's dismiss
                    // handler.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickNoAnim {}
                            .background(
                                Color.White,
                                shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                            )
                            .padding(horizontal = if (designTag == 0) 15.dp else 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            stringResource(R.string.options),
                            fontSize = if (designTag == 0) 25.sp else 30.sp,
                            color = if (designTag == 0) themeColor else Color.Black,
                            fontFamily = if (designTag == 0) regular else semiBold,
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // Edit is offered only when the list holds at most one document, and it
                        // always opens index 0.
                        if (documentList.size <= 1) {
                            // The image and index are stored on the application object before the
                            // activity starts, because the intent carries no extras.
                            val app = context.applicationContext as App
                            moreOptionView(designTag, moreOptionList[0]) {
                                onClick()
                                // This cast requires the composition's context to be an Activity.
                                val intent = Intent(context as Activity, Page_Edit::class.java)
                                app.editImage = viewModel.documentList[0].image?.value
                                app.editIndex = 0
                                context.startActivity(intent)
                            }
                        }

                        // The coroutine starts on Main so that the dismiss runs on the UI thread.
                        // withContext then moves the PDF build and share onto Dispatchers.Default.
                        moreOptionView(designTag, moreOptionList[1]) {
                            Analytics(context, "Document_optionsPDF")
                            scope.launch(main) {
                                onClick()
                                withContext(background) {
                                    viewModel.showLoader.value = true
                                    try {
                                        val file = bitmapListToPdf(context, viewModel = viewModel)
                                        // The authority string must match a FileProvider declared
                                        // in the manifest, or getUriForFile throws. Any such throw
                                        // lands in the catch below.
                                        val uri = FileProvider.getUriForFile(
                                            context, "com.rennerel.printerapp.provider", file
                                        )
                                        val shareText = context.getString(R.string.share_app_string) + " https://play.google.com/store/apps/details?id=com.rennerel.printerapp"
                                        // The chooser intent carries the PDF as EXTRA_STREAM and
                                        // the share string as EXTRA_TEXT. The read-permission flag
                                        // lets the receiving app open the content URI.
                                        val intent_ = ShareCompat.IntentBuilder(context)
                                            .setType("application/pdf")
                                            .setStream(uri)
                                            .setText(shareText)
                                            .createChooserIntent()
                                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        context.startActivity(intent_)
                                    } catch (_: Exception) {

                                    }
                                    // This line sits after the try/catch, so the loader is cleared
                                    // whether or not the build or share threw.
                                    viewModel.showLoader.value = false
                                }
                            }

                        }
                        // The sheet closes before the export starts. The saves then run one after
                        // another on Dispatchers.Default, in list order. The loop expects every
                        // document to hold an image.
                        moreOptionView(designTag, moreOptionList[2]) {
                            Analytics(context, "Document_optionsImages")
                            onClick()
                            scope.launch(background) {
                                viewModel.showLoader.value = true
                                for (d in documentList) {
                                    saveMediaToStorage(d.image?.value!!, context)
                                }
                                viewModel.showLoader.value = false
                                // Changing the status restarts the LaunchedEffect above, which
                                // shows the toast and sets the status back to None.
                                taskStatus = TASK_STATUS.Exported_as_Images
                            }
                        }
                        // The sheet closes first and the caller's dialog opens second, so the two
                        // dialogs are never shown together.
                        moreOptionView(designTag, moreOptionList[3]) {
                            Analytics(context, "Document_optionsSaveinApp")
                            onClick()
                            saveInAppDialogClick()
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }
        }
    }
}



/**
 * One tappable option row with an icon, a title and a trailing arrow. The whole row is the click
 * target. For row height plus bottom padding, style 0 takes 60 + 10 = 70 dp per row and the other
 * style takes 68 + 12 = 80 dp.
 */
@Composable
fun moreOptionView(designTag: Int, model: MoreOptionContent, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(bottom = if (designTag == 0) 10.dp else 12.dp)
            .height(if (designTag == 0) 60.dp else 68.dp)
            .fillMaxWidth()
            .background(
                if (designTag == 0) more_item_color else MMoreOption,
                RoundedCornerShape(16.dp)
            )
            .padding(start = if (designTag == 0) 15.dp else 20.dp)
            .clickNoAnim {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Style 0 tints the icon with themeColor. Color.Unspecified leaves the drawable's own
        // colours untouched for the other style.
        Icon(
            model.icon,
            contentDescription = model.title,
            modifier = Modifier.size(27.dp),
            tint = if (designTag == 0) themeColor else Color.Unspecified
        )

        Spacer(modifier = Modifier.width(if (designTag == 0) 9.dp else 15.dp))
        Text(
            model.title,
            fontSize = if (designTag == 0) 18.sp else 20.sp,
            color = if (designTag == 0) themeColor else MBlackShade,
            fontFamily = if (designTag == 0) regular else medium
        )

        // This weighted spacer takes all the leftover width and pushes the arrow to the row's end.
        // The last spacer keeps the arrow 20 dp away from the edge.
        Spacer(modifier = Modifier.weight(1f))

        // The arrow reuses the row title as its content description.
        Icon(
            painterResource(R.drawable.ic_arrow),
            contentDescription = model.title,
            tint = if (designTag == 0) themeColor else MBlackShade,
            modifier = Modifier.size(if (designTag == 0) 13.dp else 14.dp)
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}
