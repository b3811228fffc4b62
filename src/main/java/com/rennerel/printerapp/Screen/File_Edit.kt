/*
 * Shows one editable document whose pages live in viewModel.documentList, with every screen flag
 * held in remembered MutableState values. Helper classes and lambdas such as FileEditGridBody, the
 * drop actions and the bottom bar receive those same state objects and read or write them, so a
 * change made in one shows up everywhere. Pages reach the view model only through
 * viewModel.setList with a TypeList value tagged ADD or CREATE. The photo-picker and drop-add
 * paths check the 50-page cap first. Dialogs are composed after the main Box, each gated by its
 * own flag. The file ends with helpers for selection state, in-app review, PDF export and saving a
 * PNG to the gallery.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.mimeTypes
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.app.ActivityCompat
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.DialogComposable.File_Edit_Dialog.DeleteDialog
import com.rennerel.printerapp.DialogComposable.File_Edit_Dialog.DraftDialog
import com.rennerel.printerapp.DialogComposable.File_Edit_Dialog.SaveInAppDialog
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.KotlinClass.createPdfFile
import com.rennerel.printerapp.R
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.compose.dialog.File_Edit_Dialog.DropActionDialog
import com.rennerel.printerapp.compose.dialog.File_Edit_Dialog.MoreOptionDialog
import com.rennerel.printerapp.compose.dialog.MaxDocAlertDialog
import com.rennerel.printerapp.compose.dialog.Style24CustomRatingDialog
import com.rennerel.printerapp.compose.dialog.Style2CustomRatingDialog
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.screenBackColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The document editor: the pages of viewModel.documentList in a grid or list, selection and
 * delete, pages added from the scanner, the photo picker or as a blank page, print, the "more"
 * options and the draft offered on back. A tapped page opens the page editor activity.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun File_Edit(
    designTag: Int,
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel,
) {
    // The cast assumes the screen is hosted directly in an Activity; any other context type throws
    // ClassCastException.
    val context = LocalContext.current
    val activity = context as Activity
    val scope = rememberCoroutineScope()
    val data = viewModel.documentList
    // This is read once per composition and is also a DisposableEffect key, so a premium change
    // rebuilds the lifecycle observer with the new value.
    val premium = dataStoreViewModel.isPremium.value
    val lifecycleOwner = LocalLifecycleOwner.current
    // Wrapping in lazy defers the Application cast until the first access; remember keeps the same
    // Lazy across recompositions.
    val app = remember { lazy { context.applicationContext as App } }
    val interstitialAdClass = remember { lazy { InterstitialAdClass() } }
    val reviewManager = remember { ReviewManagerFactory.create(context) }
    val pref = remember { mutableStateOf(CustomSharedPreference(context)) }
    val selectTick = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.select_tick))
    fun prefFlag(key: String) = dataStoreViewModel.getPrefBoolean(key)
    // remember keeps one flow instance, so recomposition doesn't restart collection. The value
    // reads 0 until the first emission.
    val editCount = remember { dataStoreViewModel.getPrefInt(DataStoreRepository.prefEditCount) }.collectAsState(0)
    // Each rating flag reads false until its preference emits, so no rating path sees true on the
    // first frame.
    val ratingS1R2 = remember { prefFlag(DataStoreRepository.prefS1R2isActive) }.collectAsState(false)
    val ratingS2R2 = remember { prefFlag(DataStoreRepository.prefS2R2isActive) }.collectAsState(false)
    val ratingS1R7 = remember { prefFlag(DataStoreRepository.prefS1R7isActive) }.collectAsState(false)
    val ratingS3R2 = remember { prefFlag(DataStoreRepository.prefS3R2isActive) }.collectAsState(false)
    val ratingS3R5 = remember { prefFlag(DataStoreRepository.prefS3R5isActive) }.collectAsState(false)

    val selection = remember { mutableStateOf(false) }
    val isAddIconScale = remember { mutableStateOf(false) }
    val addIconClick = remember { mutableStateOf(false) }
    // Starts true and is the enabled flag of all three add-menu buttons.
    val scanClick = remember { mutableStateOf(true) }
    val grid = remember { mutableStateOf(true) }
    val openMoreDialog = remember { mutableStateOf(false) }
    val saveInAppDialog = remember { mutableStateOf(false) }
    val deleteDialog = remember { mutableStateOf(false) }
    val draftDialog = remember { mutableStateOf(false) }
    // The first element opens the alert at the bottom of the screen; the second element is the
    // message it shows.
    val maxDocError = remember { mutableStateOf(false to "") }
    val isPrintTap = remember { mutableStateOf(false) }
    val isOpenS2R2 = remember { mutableStateOf(false) }
    val isOpenS3R5 = remember { mutableStateOf(false) }
    // An empty image list and Uri.EMPTY mean nothing was dropped; both drop actions test against
    // exactly these. This triple is also the reset target after every drop dialog outcome.
    val initialValue = remember {
        Triple(false, TypeList.MultipleImages(mutableListOf(), null, context, ListAction.CREATE),
            TypeList.ImportPdf(Uri.EMPTY, null, context, ListAction.CREATE))
    }
    // The first element set to true opens the drop dialog; the second and third elements carry the
    // dropped images or PDF.
    val isDropActionDialog = remember { mutableStateOf(initialValue) }

    val listState = rememberLazyGridState()
    // Starts false, so the header and grid stay hidden until something switches this state to
    // true.
    val listVisible = remember { MutableTransitionState(false) }
    val pageCountState = remember { MutableTransitionState(true) }
    // The Unit key runs this once when the screen enters composition.
    LaunchedEffect(Unit) { showListItem(listVisible) }
    // Keyed on listState, which rememberLazyGridState keeps across recompositions, so the
    // observation starts once and is not restarted.
    LaunchedEffect(listState) { observePageCount(listState, pageCountState) }
    // Animates between 0 and 45 over 300 ms whenever the add menu opens or closes; the add and
    // delete icons read the animated value.
    val animateAddIcon = animateFloatAsState(if (addIconClick.value) 45f else 0f, tween(300), label = "add")

    // Print after the premium screen, and a page edited in the page editor comes back here.
    DisposableEffect(lifecycleOwner, premium) {
        // Values not listed as effect keys, such as designTag and the rating states, keep what
        // they held when this observer was built.
        val observer = ResumeLifecycleObserver(
            viewModel, scope, Dispatchers.Default, ratingS1R2, ratingS2R2, ratingS1R7, context, designTag,
            dataStoreViewModel.isSharing, ratingS3R5, premium, isPrintTap, activity, navController,
            dataStoreViewModel, app, pref, reviewManager, isOpenS2R2, isOpenS3R5
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        // This is the effect's dispose result, run when lifecycleOwner or premium changes or when
        // the screen leaves composition.
        LifecycleObserverRemover(lifecycleOwner.lifecycle, observer)
    }

    // An empty pick, as after a cancelled picker, returns with no error.
    fun addImages(uris: List<Uri>) {
        if (uris.isEmpty()) return
        // The cap counts existing pages plus new ones. For example, 48 pages plus 3 images gives
        // 51, which shows the limit message and adds nothing, while 47 plus 3 is added.
        if (data.size + uris.size > 50) maxDocError.value = true to
            context.getString(R.string.maximum_page_limit_exceeded_you_cannot_add_more_than_50_pages_to_this_document)
        else viewModel.setList(TypeList.MultipleImages(uris.toMutableList(), null, context, ListAction.ADD))
    }
    val scannerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // A null at any step, as after a cancelled scan, adds nothing; a scanned PDF is appended
        // with ADD.
        GmsDocumentScanningResult.fromActivityResultIntent(it.data)?.pdf?.uri?.let { uri ->
            viewModel.setList(TypeList.ImportPdf(uri, null, context, ListAction.ADD))
        }
    }
    // The system photo picker allows at most 10 items per launch.
    val newImagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) {
        addImages(it)
        // The scroll is requested after addImages and gets the same data list and grid state.
        scope.launch { scrollNewImagePickerToEnd(listState, data) }
    }
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val clip = result.data?.clipData
        // A multi-selection arrives in clipData and a single pick in data. When neither is
        // present, the list is empty and addImages returns at once.
        addImages(if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(result.data?.data))
        scope.launch { scrollImagePickerToEnd(listState, data) }
    }

    BackHandler {
        // While the add menu is open, back only closes it. Otherwise back goes to
        // FileEditBackLambda with the selection and draft dialog states.
        if (addIconClick.value) AddIconCloseClick(addIconClick)
        else FileEditBackLambda(viewModel, navController, selection, data, isAddIconScale, draftDialog)()
    }

    // Images or a PDF dropped on the editor (Android 14 and later) replace the pages or are added.
    val dropTarget = remember {
        // remember with no keys builds this target once. It works on the current values because it
        // captures MutableState objects, not their values.
        object : DragAndDropTarget {
            override fun onDrop(event: DragAndDropEvent): Boolean {
                // Permissions are requested before any URI is read. The result may be null and
                // travels on as dropPermission.
                val compat = ActivityCompat.requestDragAndDropPermissions(activity, event.toAndroidDragEvent())
                val clipData = event.toAndroidDragEvent().clipData
                // With ["image/png", "image/jpeg"] the image branch runs; with ["application/pdf"]
                // the PDF branch runs. A mixed list reaches the PDF branch only if its first type
                // is the PDF, and then only item 0 is used.
                val types = event.mimeTypes().distinct()
                if (types.all { it.startsWith("image/") }) {
                    val list = MutableList(clipData.itemCount) { clipData.getItemAt(it).uri }
                    // The CREATE tag here only holds the images until the user picks an action.
                    // FileEditDropAddAction rebuilds them with ADD, and FileEditDropReplaceAction
                    // rebuilds them with CREATE.
                    isDropActionDialog.value =
                        Triple(true, TypeList.MultipleImages(list, compat, context, ListAction.CREATE), initialValue.third)
                } else if (types.first() == "application/pdf") {
                    val uri = clipData.getItemAt(0).uri
                    // A mutable holder lets the background coroutine hand the count to the
                    // completion handler, which receives the same reference.
                    val pageCount = Ref.ObjectRef<Int>()
                    // A file that is no readable PDF gets the malformed message, as on the dashboard.
                    scope.launch(Dispatchers.Default) {
                        // This runs on Dispatchers.Default. The completion handler runs after the
                        // block ends either way, including after the catch has set the error.
                        try { readDroppedPdfPageCount(context, uri, pageCount) } catch (e: Exception) { maxDocError.value = true to context.getString(R.string.malformed_error) }
                    }
                        .invokeOnCompletion(
                            DropPdfErrorHandler(scope, pageCount, uri, compat, context, initialValue, isDropActionDialog, maxDocError)
                        )
                }
                // Returns true whether or not either branch matched the dropped types.
                return true
            }
        }
    }
    // The start lambda accepts a drag only if it offers at least one image type or
    // application/pdf. Older versions get a plain Modifier, so nothing is accepted as a drop.
    val dropModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Modifier.dragAndDropTarget(
        { start -> start.mimeTypes().any { it.startsWith("image/") || it == "application/pdf" } }, dropTarget
    ) else Modifier

    // The drop modifier is on the root Box, so a drop anywhere on the screen reaches dropTarget.
    Box(
        Modifier.fillMaxSize().background(if (designTag == 0) screenBackColor else newHomeScreenBG).then(dropModifier)
    ) {
        // The header and grid appear together when listVisible becomes true. This scope is handed
        // on to FileEditGridBody.
        AnimatedVisibility(visibleState = listVisible) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FileEditTitle(designTag, selection)
                    Spacer(Modifier.weight(1f))
                    // Both the toggle and the grid body get the same grid state, so tapping the
                    // toggle switches the column count.
                    GridToggleButton(grid, designTag)
                    Spacer(Modifier.width(15.dp))
                    FileEditSelectIcon(designTag, selection, data, isAddIconScale)
                }
                // This converts the bottom navigation inset from pixels to a dp number. For
                // example, 126 px at density 3.0 gives 42, which the grid adds to its bottom
                // padding.
                val navBarHeight = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp().value }
                // The weight gives the grid all the height left below the header row.
                Box(Modifier.weight(1f)) {
                    FileEditGridBody(
                        designTag, navBarHeight, listState, pageCountState, grid, data, context, viewModel, activity,
                        dataStoreViewModel, editCount, ratingS3R2, selection, isAddIconScale, app, reviewManager, selectTick
                    )(this@AnimatedVisibility)
                }
            }
        }

        // The add menu: scan, images, blank page; a tap beside it closes it.
        if (addIconClick.value) Box(Modifier.fillMaxSize().clickNoAnim { AddIconCloseClick(addIconClick) })
        // The add menu sits 130 dp above the navigation bar inset, which keeps it above the round
        // add button.
        Column(
            Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 130.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The slide offsets are fixed at 50 px whatever the content height, so the menu moves
            // only a short distance.
            AnimatedVisibility(addIconClick.value, enter = slideInVertically(tween(200), AddDocButtonsSlideInOffset),
                exit = slideOutVertically(tween(200), AddDocButtonsSlideOutOffset)) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Each handler gets addIconClick; the image and blank-page handlers also get
                    // scanClick, the state that enables all three buttons.
                    AddDocButton(designTag, stringResource(R.string.scan), scanClick.value) {
                        ScanClick(viewModel, context, addIconClick, scannerLauncher)
                    }
                    AddDocButton(designTag, stringResource(R.string.image), scanClick.value) {
                        ImageAddClick(newImagePicker, addIconClick, scanClick, imagePicker, context, scope)
                    }
                    AddDocButton(designTag, stringResource(R.string.blank_page), scanClick.value) {
                        BlankPageAddClick(viewModel, context, addIconClick, scanClick, scope)
                    }
                }
            }
        }

        Column(Modifier.align(Alignment.BottomCenter), horizontalAlignment = Alignment.CenterHorizontally) {
            // The round button shows outside selection mode, or in selection mode once at least
            // one page is selected, which fileEditCheckIsSelectedItem records in isAddIconScale.
            AnimatedVisibility(!selection.value || isAddIconScale.value) {
                Box(
                    Modifier.size(60.dp).background(if (designTag == 0) themeColor else mThemeColor, CircleShape)
                        .clickNoAnim {
                            // The same button opens the delete dialog in selection mode and
                            // otherwise opens the add menu.
                            if (selection.value) FileEditOpenDeleteDialog(deleteDialog)()
                            else AddDocumentClick(viewModel, context, maxDocError, addIconClick)()
                        }
                ) {
                    if (selection.value) FileEditDeleteIcon(designTag, animateAddIcon)()
                    else AddDocumentIcon(designTag, animateAddIcon)
                }
            }
            Spacer(Modifier.size(10.dp))
            // The bottom bar hides during selection, sliding by its own full height.
            AnimatedVisibility(!selection.value, enter = slideInVertically { it }, exit = slideOutVertically { it }) {
                with(
                    FileEditBottomBar(
                        if (designTag == 0) 0.dp else 25.dp, addIconClick, designTag, context, openMoreDialog, premium,
                        viewModel, navController, scope, Dispatchers.Default, pref, isPrintTap
                    )
                ) { invoke() }
            }
        }
    }

    // The alert stays while maxDocError.first is true.
    if (maxDocError.value.first) Dialog(FileEditNoOpLambda) {
        MaxDocAlertDialog(designTag, maxDocError.value.second, FileEditMaxDocResetLambda(maxDocError))
    }
    // Dismissing outside the buttons resets to initialValue, the same reset both drop actions
    // perform.
    if (isDropActionDialog.value.first) Dialog({ isDropActionDialog.value = initialValue }) {
        Box(Modifier.background(Color.White, RoundedCornerShape(20.dp))) {
            DropActionDialog(
                designTag,
                FileEditDropReplaceAction(viewModel, context, initialValue, isDropActionDialog, maxDocError),
                FileEditDropAddAction(data, context, viewModel, initialValue, isDropActionDialog, maxDocError)
            )
        }
    }
    // The dialog flag is cleared before SelectStatusUpdate receives the pages and selection
    // states.
    if (deleteDialog.value) DeleteDialog(designTag, viewModel, { deleteDialog.value = false }) {
        deleteDialog.value = false
        SelectStatusUpdate(data, selection, isAddIconScale)()
    }
    if (draftDialog.value) DraftDialog(designTag, context, viewModel, { draftDialog.value = false }) {
        draftDialog.value = false
        // Premium users leave through FileEditClearAndPopLambda directly. Others go through
        // initAdsForFileEdit, which also receives the loader state and navController.
        if (premium) FileEditClearAndPopLambda(viewModel, navController)()
        else initAdsForFileEdit(context, viewModel.showLoader, activity, interstitialAdClass, viewModel, navController)
    }
    // This dialog is always composed and gets its visibility as a parameter, unlike the flag-gated
    // dialogs around it.
    MoreOptionDialog(designTag, viewModel, openMoreDialog.value, { saveInAppDialog.value = true }) {
        openMoreDialog.value = false
    }
    if (saveInAppDialog.value) SaveInAppDialog(designTag, viewModel) { saveInAppDialog.value = false }
    if (isOpenS2R2.value) Dialog(DismissReviewAction(isOpenS2R2)) {
        Style2CustomRatingDialog(OpenReviewAction(reviewManager, context, isOpenS2R2), DismissReviewAction(isOpenS2R2))
    }
    if (isOpenS3R5.value) Dialog(DismissStoreAction(isOpenS3R5)) {
        Style24CustomRatingDialog(OpenStoreAction(context, isOpenS3R5), DismissStoreAction(isOpenS3R5))
    }
    // Shown while viewModel.showLoader is true; the same state is handed to initAdsForFileEdit.
    if (viewModel.showLoader.value) Loader()
}

/** One entry of the add menu, greyed while the previous add is still starting. */
@Composable
private fun AddDocButton(designTag: Int, text: String, enabled: Boolean, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the whole padded pill is tappable. Taps are
    // ignored while enabled is false.
    Text(
        text, color = Color.White, fontFamily = medium,
        modifier = Modifier.background(if (designTag == 0) themeColor else mThemeColor, RoundedCornerShape(25.dp))
            .clickNoAnim(enabled, onClick).padding(horizontal = 25.dp, vertical = 12.dp)
    )
}

/** A bottom-bar icon that slides away while the add menu is open. */
@Composable
internal fun AnimateBottomBarIcons(itemTag: Int, itemName: String, isFabClicked: Boolean, iconPainter: Painter, onClick: () -> Unit) {
    // These fixed 200 px offsets slide the icons out of view while the add menu is open.
    AnimatedVisibility(!isFabClicked, enter = slideInVertically(tween(200), AnimateBottomBarIconsSlideInOffset),
        exit = slideOutVertically(tween(200), AnimateBottomBarIconsSlideOutOffset)) {
        IconButton(AnimateBottomBarIconsClickLambda(onClick)) { AnimateBottomBarIcon(itemTag, iconPainter, itemName) }
    }
}

/** The select icon and back while selecting: selection mode on or off, every page deselected. */
internal fun selectStatusUpdate(data: List<DocumentClass>, selection: MutableState<Boolean>, isAddIconScale: MutableState<Boolean>) {
    // Toggling the mode and clearing every page's flag always leaves isAddIconScale false after
    // the next step, so the delete button starts hidden in both directions.
    selection.value = !selection.value
    data.forEach { it.select.value = false }
    fileEditCheckIsSelectedItem(data, isAddIconScale)
}

/** The delete button shows while at least one page is selected. */
internal fun fileEditCheckIsSelectedItem(data: List<DocumentClass>, isAddIconScale: MutableState<Boolean>) {
    // An empty list gives false.
    isAddIconScale.value = data.any { it.select.value }
}

internal fun setAddIconClick(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun isAddIconClick(state: MutableState<Boolean>) = state.value
internal fun setScanClick(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setGridShown(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun isGridShown(state: MutableState<Boolean>) = state.value
internal fun setOpenMoreDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/** Asks Play for the in-app review flow and launches it when the request succeeds. */
internal fun openInAppReview(reviewManager: ReviewManager, context: Context) {
    // A failed request is ignored without any message. The cast requires an Activity context and
    // throws on any other.
    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
        if (task.isSuccessful) reviewManager.launchReviewFlow(context as Activity, task.result)
    }
}

/** Writes every page of the document into one PDF, each page the size of its bitmap. */
fun bitmapListToPdf(context: Context, file: File = context.createPdfFile(), viewModel: UriViewModel): File {
    val pdfDocument = PdfDocument()
    // Pages without an image are skipped, and the rest are numbered in order. If only pages 0 and
    // 2 have bitmaps, they become PDF pages 1 and 2.
    viewModel.documentList.mapNotNull { it.image?.value }.forEachIndexed { index, bitmap ->
        val page = pdfDocument.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create())
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        // PdfDocument requires each page to be finished before the next startPage.
        pdfDocument.finishPage(page)
    }
    // use closes the stream after writing, even if writeTo throws.
    FileOutputStream(file).use { pdfDocument.writeTo(it) }
    // This releases the document's native resources. It runs only after a successful write,
    // because an exception from writeTo skips it.
    pdfDocument.close()
    return file
}

/** Saves the bitmap as a PNG in the photos (DCIM/ePrint). */
fun saveMediaToStorage(bitmap: Bitmap, context: Context): Boolean {
    // A random UUID in the name keeps each save from overwriting an earlier image.
    val name = "ePrint${UUID.randomUUID()}.png"
    val stream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH exists only from API 29, which is why this branch is limited to Q and
            // later.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ePrint")
        }
        // If insert or openOutputStream returns null, the stream is null and the function returns
        // false.
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?.let { context.contentResolver.openOutputStream(it) }
    } else {
        // Before Q, the image is written straight into the public DCIM folder, which needs write
        // access to shared storage. The result of mkdirs is not checked.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "ePrint").apply { mkdirs() }
        FileOutputStream(File(dir, name))
    }
    // PNG is lossless, so compress ignores the quality of 100. The result is compress's own
    // success flag, or false when no stream could be opened.
    return stream?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
}
