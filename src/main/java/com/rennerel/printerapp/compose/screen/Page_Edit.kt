/*
 * Builds the page editor screen, where text, photo and sign items are laid over a document page
 * that can be captured to print, draw on or preview. The top bar switches between the normal bar
 * and a font row, and the bottom bar switches between the tool row, the sign panel and the text
 * panel. All three switches are driven by the textLayout and signLayout flags. Gestures on the
 * body update shared offset, zoom and focus state, and fitCenterButtonClick resets part of it. One
 * CaptureController is shared by the bars and the body; each capture is routed by the print, draw
 * and proceedState flags, which the caller sets before calling capture().
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.rennerel.printerapp.Utils.CompressResizeBitmap
import dev.shreyaspatil.capturable.controller.CaptureController
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bitmapToPdf
import com.rennerel.printerapp.Utils.addFontData
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText
import com.rennerel.printerapp.compose.dialog.ColorPickerDialog
import com.rennerel.printerapp.compose.enumClass.SetTextAlign
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.SignViewModel
import com.rennerel.printerapp.ui.theme.screenBackColor
import com.rennerel.printerapp.ui.theme.themeColor
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun Page_Edit(
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel
) {

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Read once per recomposition. Every premium check below, including the one inside the capture
    // callback, sees the value from the latest recomposition.
    val premiumState = dataStoreViewModel.isPremium.value

    // insertZoom, insertAngle and insertOffsetX/Y start at the identity (zoom 1, angle 0, offsets
    // 0). fitCenterButtonClick restores these values, and the body drag handler below adds to the
    // two offsets.
    val insertZoom = remember {
        mutableFloatStateOf(1f)
    }

    val insertAngle = remember {
        mutableFloatStateOf(0f)
    }

    val insertOffsetX = remember {
        mutableFloatStateOf(0f)
    }

    val insertOffsetY = remember {
        mutableFloatStateOf(0f)
    }

    val density = LocalDensity.current

    val fitCenterButton = remember {
        mutableStateOf(true)
    }

    // Animates between 0.dp while fitCenterButton is true and 27.dp while it is false, over 400
    // ms. The animated value goes to the top bar.
    val fitCenterButtonAnim = animateDpAsState(
        targetValue = when (fitCenterButton.value) {
            true -> 0.dp
            false -> 27.dp
        }, tween(400), label = ""
    )

    val signViewModel = SignViewModel(context)
    val lifecycle by rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    // Adds an observer with an empty callback to the current lifecycle and removes it in
    // onDispose. The effect is keyed on the owner, so a new owner first removes the observer from
    // the old lifecycle.
    DisposableEffect(key1 = lifecycle, effect = {
        val observedLifecycle = lifecycle.lifecycle
        val lifecycleObserver = LifecycleEventObserver { _, _ -> }
        observedLifecycle.addObserver(lifecycleObserver)
        onDispose {
            observedLifecycle.removeObserver(lifecycleObserver)
        }
    })


    val textLayout = remember { mutableStateOf(false) }
    val signLayout = remember { mutableStateOf(false) }

    // Enabled only while the text panel is open, so Back closes the panel instead of leaving the
    // screen.
    BackHandler(textLayout.value) {
        textLayout.value = false
    }

    // Does the same for the sign panel. When neither panel is open, neither handler is enabled and
    // Back falls through to navigation.
    BackHandler(signLayout.value) {
        signLayout.value = false
    }


    // fontViewSize, the dropdown flags and the isBold/isItalic/isUnderline/isAlign states are the
    // text panel's current settings. They are shared between the font row in the top bar and the
    // text panel in the bottom bar.
    val fontViewSize = remember {
        mutableStateOf(Size.Zero)
    }

    val fontDropDown = remember {
        mutableStateOf(false)
    }

    val textSizeDropDown = remember {
        mutableStateOf(false)
    }
    val isBold = remember { mutableStateOf(false) }
    val isItalic = remember { mutableStateOf(false) }
    val isUnderline = remember { mutableStateOf(false) }
    val isAlign = remember { mutableStateOf(SetTextAlign.Center) }

    val dynamicText = remember { mutableStateOf("") }
    val colorPickerDialog = remember { mutableStateOf(false) }
    val textColor = remember { mutableStateOf(Color.Black) }
    // Capture routing flags read by onCaptured below. A caller sets one of them before calling
    // captureController.capture().
    val print = remember { mutableStateOf(false) }
    val draw = remember { mutableStateOf(false) }
    val proceedState = remember {
        mutableStateOf(false)
    }

    // Text size slider value, starting at 18.
    val sliderPosition = remember { mutableStateOf(18f) }


    val captureController = rememberCaptureController()

    // The dialog is composed only while the flag is set. A picked colour replaces textColor, and
    // dismissing clears the flag so the dialog leaves composition.
    if (colorPickerDialog.value) {
        ColorPickerDialog(
            onDismiss = { colorPickerDialog.value = false },
            onColorPick = { textColor.value = it })
    }

    // Both lists are remembered snapshot lists, so adding, removing or refocusing an item
    // recomposes the body overlay. They hold every overlay item on the page.
    val dynamicTextLayout = remember { mutableStateListOf<DynamicText>() }
    // Called on each recomposition, not remembered.
    val fontList = addFontData()
    val dynamicImageList = remember { mutableStateListOf<DynamicImage>() }

    // A null uri, which the picker returns when nothing is chosen, is ignored. A chosen photo is
    // added in a coroutine launched from the composition's scope.
    val photoLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia(),
            onResult = { uri ->
                uri?.let {
                    coroutineScope.launch {
                        addPhotoToEdit(context, it, dynamicImageList, dynamicTextLayout)
                    }
                }

            })


    Scaffold(
        modifier = Modifier.imePadding(), topBar = {
            TopAppBar(
                backgroundColor = Color.White,
                elevation = 2.dp
            ) {
                // The two AnimatedVisibility blocks are mutually exclusive on textLayout, so only
                // one top bar is fully shown outside the crossfade.
                AnimatedVisibility(!textLayout.value) {
                    // The result of EditPageTopBar is invoked with this AnimatedVisibility scope.
                    // It receives the same captureController, print and proceedState that
                    // onCaptured reads.
                    EditPageTopBar(
                        fitCenterButton, insertOffsetX, insertOffsetY, insertZoom, insertAngle, navController,
                        textLayout, fitCenterButtonAnim, captureController, print, proceedState
                    )(this)
                }
                AnimatedVisibility(textLayout.value) {
                    PageEditFontRow(
                        fontViewSize, fontDropDown, fontList, textLayout, textColor, sliderPosition, isAlign,
                        isUnderline, isItalic, isBold, dynamicText, dynamicTextLayout, dynamicImageList
                    )
                }
            }
        },

        bottomBar = {

            Box(Modifier, contentAlignment = Alignment.BottomCenter) {

                // The tool row is visible only while neither panel is open. It slides down by its
                // full height on exit and back up on enter.
                AnimatedVisibility(
                    visible = !textLayout.value && !signLayout.value,
                    enter = slideInVertically(tween(400), initialOffsetY = {
                        it
                    }),
                    exit = slideOutVertically(
                        animationSpec = tween(400),
                        targetOffsetY = { it })
                ) {
                    bottomToolsContent(
                        fitCenterButton = fitCenterButton,
                        insertOffsetX = insertOffsetX,
                        insertOffsetY = insertOffsetY,
                        insertZoom = insertZoom,
                        insertAngle = insertAngle,
                        textLayout = textLayout,
                        photoLauncher = photoLauncher,
                        premiumState = premiumState,
                        navController = navController,
                        signLayout = signLayout,
                        captureController = captureController,
                        draw = draw
                    )
                }


                AnimatedVisibility(
                    visible = signLayout.value,
                    enter = slideInVertically(tween(400), initialOffsetY = {
                        it
                    }),
                    exit = slideOutVertically(
                        animationSpec = tween(400),
                        targetOffsetY = { it })
                ) {
                    // signViewModel is passed inside a Ref.ObjectRef holder, together with the two
                    // item lists that the sign panel can add to.
                    PageEditBottomBarContent(Ref.ObjectRef<SignViewModel>().apply { element = signViewModel }, context, dynamicImageList, dynamicTextLayout)(this)
                }

                // tween(400, 400) delays the text panel's entry by 400 ms. The tool row's 400 ms
                // slide-out therefore finishes before the panel slides in.
                AnimatedVisibility(
                    visible = textLayout.value, enter = slideInVertically(
                        animationSpec = tween(400, 400),
                        initialOffsetY = { height -> height }),
                    exit = slideOutVertically(
                        animationSpec = tween(400),
                        targetOffsetY = { it })
                ) {

                    // The panel object is built from the text settings states and rendered through
                    // its Content() member.
                    with(PageEditAnimatedVisibilityContent(
                        sliderPosition, textSizeDropDown, fontList, dynamicText, isBold, isItalic, isUnderline,
                        isAlign, colorPickerDialog, textColor
                    )) { Content() }
                }


            }

        }, backgroundColor = screenBackColor
    ) { it ->

        var zoom by remember {
            // zoom, rotation and offset are local to the body and drive the page's graphicsLayer
            // and offset. They are separate from the insert* states.
            mutableStateOf(1f)
        }

        var rotation by remember {
            mutableStateOf(0f)
        }

        var offset by remember { mutableStateOf(Offset.Zero) }

        // Each pinch multiplies zoom and adds to rotation and offset. For example, zoom 1 with
        // zoomChange 1.5 and then 0.8 gives 1.2, and rotation steps of 10 and -4 degrees give 6.
        val state = rememberTransformableState { zoomChange, pan, rotationChange ->
            zoom *= zoomChange
            rotation += rotationChange
            offset += pan
        }

        // Has the same effect as the top-level deselectAllView, but captures this screen's two
        // lists directly.
        fun deselectAllViews() {
            dynamicTextLayout.forEach { item ->
                item.isFocused.value = false
            }
            dynamicImageList.forEach { item ->
                item.isFocused.value = false
            }
        }
        //Capturable Content
        Box(modifier = Modifier
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = 105.dp
            )
            .offset {
                // Pixel offsets are rounded to whole pixels; for example, 12.6 becomes 13.
                IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
            }
            .pointerInput(Unit) {
                // Drag amounts are in pixels and are divided by density before being added to
                // insertOffsetX/Y. For example, a 30 px drag at density 3 adds 10.
                detectDragGestures { _, dragAmount ->
                    insertOffsetX.floatValue += dragAmount.x / this.density
                    insertOffsetY.floatValue += dragAmount.y / this.density
                }
            }
            .graphicsLayer(
                scaleX = zoom, scaleY = zoom,
                rotationZ = rotation
            )
            .transformable(state = state)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = {
                    deselectAllViews()
                }
            )
            .fillMaxSize(), contentAlignment = Alignment.Center) {

            // The capture result is routed by flags checked in a fixed order: print, then draw,
            // then proceedState. A capture with none of them set goes to the preview screen, and a
            // null bitmap clears all three, so no pending action carries over to a later capture.
            Capturable(controller = captureController, onCaptured = { bitmap, _ ->

                if (bitmap != null) {
                    // In the premium branch print is cleared after printing. Without premium, only
                    // proceedState is set, and print keeps its value.
                    if (print.value) {
                        if (premiumState) {
                            printFiles(
                                bitmap = bitmap.asAndroidBitmap(),
                                viewModel = viewModel,
                                context = context
                            )
                            print.value = false
                        } else {
                            proceedState.value = true
                        }
                    } else if (draw.value) {
                        // The image is stored in the view model before navigating, so the draw
                        // screen finds the captured page when it opens.
                        viewModel.updateImage(bitmap = bitmap.asAndroidBitmap())
                        navController.navigate(route = Screen.Draw.route)
                        draw.value = false
                    } else if (proceedState.value) {
                        proceedState.value = false
                    } else {
                        // Reached when no flag is set. The captured page is stored and the preview
                        // screen opened.
                        viewModel.updateImage(bitmap = bitmap.asAndroidBitmap())
                        navController.navigate(route = "Page_Preview_Screen")
                    }
                } else {
                    print.value = false
                    draw.value = false
                    proceedState.value = false
                }

            }) {

                // The Capturable's content is what capture() records, including the overlay items
                // and their focus borders.
                BodyComposable(
                    viewModel = viewModel,
                    dynamicTextList = dynamicTextLayout,
                    destiny = density,
                    deselectAllView = { deselectAllViews() },
                    dynamicImageList = dynamicImageList

                )
            }
        }

        AnimatedVisibility(
            visible = textLayout.value, enter = fadeIn(
                animationSpec = tween(400),
                initialAlpha = 0f
            ), exit = fadeOut(
                animationSpec = tween(400),
                targetAlpha = 0f
            )
        ) {

            // Shown only while the text panel is open, fading in and out over 400 ms.
            val msg = stringResource(id = R.string.tap_to_deselect)

            Column(
                modifier = Modifier
                    .padding(25.dp)
                    .fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = msg,
                    modifier = Modifier
                        .background(
                            Color.Black.copy(0.3f), RoundedCornerShape(17.dp)
                        )
                        .padding(horizontal = 3.dp, vertical = 5.dp),
                    color = Color.White,
                    fontSize = (13f).sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Resets placement to the identity: offsets 0, zoom 1, angle 0. It also sets fitCenterButton to
 * true, which animates the top bar value to 0.dp. The tool actions call it before opening the text
 * or sign panel.
 */
internal fun fitCenterButtonClick(
    fitCenterButton: MutableState<Boolean>,
    insertOffsetX: MutableFloatState,
    insertOffsetY: MutableFloatState,
    insertZoom: MutableFloatState,
    insertAngle: MutableFloatState
) {
    fitCenterButton.value = true
    insertOffsetX.floatValue = 0f
    insertOffsetY.floatValue = 0f
    insertZoom.floatValue = 1f
    insertAngle.floatValue = 0f
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BodyComposable(
    viewModel: UriViewModel,
    dynamicTextList: SnapshotStateList<DynamicText>,
    destiny: Density,
    deselectAllView: () -> Unit,
    dynamicImageList: SnapshotStateList<DynamicImage>
) {
    // The current page is documentList[editDocPosition]. Both !! assertions throw if the position
    // or the page image is null, so the view model must have both set before this screen composes.
    val len = viewModel.documentList
    val pos = viewModel.editDocPosition
    val bitmap = len[pos!!].image
    val bitmapValue = bitmap?.value!!
    // The width-to-height ratio sizes the page box. For example, a 1200x1600 bitmap gives 0.75, so
    // the box keeps the page's proportions.
    val bitmapSize = bitmapValue.width.toFloat() / bitmapValue.height


    // TopStart alignment makes each item's offset measured from the page's top-left corner.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(1.dp))
            .aspectRatio(bitmapSize),
        contentAlignment = Alignment.TopStart

    ) {

        Image(
            bitmap = bitmapValue.asImageBitmap(),
            modifier = Modifier.fillMaxSize(), contentDescription = ""
        )

        // Stored item offsets are in pixels and are converted to dp by dividing by density. For
        // example, offsetX 300 at density 2.5 places the item at 120.dp.
        dynamicTextList.forEach { item ->
            val iteOffsetX = item.offsetX.value / destiny.density
            val iteOffsetY = item.offsetY.value / destiny.density
            // The remember call is inside the loop, so each item's menu flag is tied to its
            // position in the composition order.
            val isClicked = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .offset(x = iteOffsetX.dp, y = iteOffsetY.dp)
                    .pointerInput(Unit) {
                        // Dragging an item only clears focus; it does not change the item's
                        // offsets.
                        detectDragGestures { _, _ ->
                            deselectAllView()
                        }
                    }
                    .combinedClickable(
                        onClick = {
                            deselectAllView()
                            item.isFocused.value = true
                        },
                        onLongClick = {
                            isClicked.value = true
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                val text = item.text.value
                val underLine = item.isUnderline.value
                val bold = item.isBold.value
                val font = item.fontFamily.value
                val textColor = item.textColor.value

                // The border is 1.dp in the theme colour only while the item is focused; otherwise
                // it is zero-width and transparent.
                Text(
                    text = text,
                    modifier = Modifier.border(
                        width = if (item.isFocused.value) 1.dp else 0.dp,
                        color = if (item.isFocused.value) themeColor else Color.Transparent
                    ),
                    fontSize = item.fontSize.value,
                    color = textColor,
                    fontStyle = item.isItalic.value,
                    fontWeight = bold,
                    fontFamily = font,
                    textDecoration = underLine,
                    textAlign = item.isAlign.value
                )
                // The menu uses a local theme whose medium shape has 15.dp corners. Only this
                // dropdown is affected.
                MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(15.dp))) {
                    DropdownMenu(
                        expanded = isClicked.value,
                        onDismissRequest = { isClicked.value = false },
                    ) {
                        // The menu row acts on this item within dynamicTextList.
                        DynamicTextDropdownItem(dynamicTextList, item, DynamicTextDeleteRow)
                    }
                }
            }
        }
        // Image items use the same pixel-to-dp placement, focus and long-press menu as text items.
        dynamicImageList.forEach {
            val iteOffsetX = it.offsetX.value / destiny.density
            val iteOffsetY = it.offsetY.value / destiny.density
            val isClicked = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .offset(x = iteOffsetX.dp, y = iteOffsetY.dp)
                    .pointerInput(Unit) {
                        detectDragGestures { _, _ ->
                            deselectAllView()
                        }
                    }
                    .combinedClickable(onClick = {
                        deselectAllView()
                        it.isFocused.value = true
                    }, onLongClick = { isClicked.value = true }),
                contentAlignment = Alignment.TopStart
            ) {
                // Each image item is always drawn at a fixed 100.dp square, whatever the source
                // bitmap's size.
                Image(
                    bitmap = it.bitmap.value.asImageBitmap(),
                    modifier = Modifier
                        .border(
                            width = if (it.isFocused.value) 1.dp else 0.dp,
                            color = if (it.isFocused.value) themeColor else Color.Transparent
                        )
                        .size(100.dp), contentDescription = ""
                )
                MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(15.dp))) {
                    DropdownMenu(
                        expanded = isClicked.value,
                        onDismissRequest = { isClicked.value = false },
                    ) {
                        DynamicImageDropdownItem(dynamicImageList, it, DynamicImageDeleteRow)
                    }
                }
            }
        }
    }

}

/** Clears focus on every text and image item. */
internal fun deselectAllView(
    dynamicTextLayoutListView: SnapshotStateList<DynamicText>,
    dynamicImageListView: SnapshotStateList<DynamicImage>
) {
    // Sets isFocused to false on every item in both lists. Empty lists are a no-op.
    dynamicTextLayoutListView.forEach { it.isFocused.value = false }
    dynamicImageListView.forEach { it.isFocused.value = false }
}

/** Makes a PDF of the captured page and hands it to the print manager. */
internal fun printFiles(bitmap: Bitmap, viewModel: UriViewModel, context: Context) {
    // The bitmap is compressed and resized as PNG before conversion, and the resulting PDF file is
    // what is passed to PrintClassInit.
    val pdfFile = bitmapToPdf(context, bitmap = CompressResizeBitmap(bitmap, Bitmap.CompressFormat.PNG))
    PrintClassInit(context, pdfFile, true)
}

/**
 * The page editor's tools: text and sign open their panels (the page fits back to the centre first),
 * image opens the photo picker, draw captures the page for the draw screen. Sign and draw are premium.
 */
@Composable
private fun bottomToolsContent(
    fitCenterButton: MutableState<Boolean>,
    insertOffsetX: MutableFloatState,
    insertOffsetY: MutableFloatState,
    insertZoom: MutableFloatState,
    insertAngle: MutableFloatState,
    textLayout: MutableState<Boolean>,
    photoLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    premiumState: Boolean,
    navController: NavHostController,
    signLayout: MutableState<Boolean>,
    captureController: CaptureController,
    draw: MutableState<Boolean>
) {
    // Holds a lambda so that the Text and Sign actions reset placement the same way.
    val fitCenter = { fitCenterButtonClick(fitCenterButton, insertOffsetX, insertOffsetY, insertZoom, insertAngle) }
    // Each tool is a Triple of label, drawable resource and click action, which the Row
    // destructures in order.
    val tools = listOf(
        Triple("Text", R.drawable.font_size_ic) { fitCenter(); textLayout.value = true },
        Triple("Image", R.drawable.imageexp_ic) {
            // Requests images only. The result arrives in photoLauncher's onResult callback in
            // Page_Edit.
            photoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        },
        Triple("Sign", R.drawable.ic_sign_black) {
            // Without premium, this opens the premium screen and the panel stays closed.
            if (premiumState) { fitCenter(); signLayout.value = true } else navController.navigate(Screen.Premium.route)
        },
        Triple("Draw", R.drawable.editpen_ic) {
            // draw must be set before capture() so that onCaptured sends the bitmap to the draw
            // screen instead of the preview.
            if (premiumState) { draw.value = true; captureController.capture() } else navController.navigate(Screen.Premium.route)
        }
    )
    Row(
        Modifier.fillMaxWidth().height(85.dp).background(Color.White, RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)),
        horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
    ) {
        // Each tool is drawn as an icon above its label, with the whole column acting as the click
        // target.
        tools.forEach { (name, icon, onClick) ->
            Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(painterResource(icon), contentDescription = null, Modifier.size(27.dp), tint = themeColor)
                Text(name, color = themeColor, fontSize = 13.sp)
            }
        }
    }
}
