/*
 * Builds a screen that lays out copies of one photo as a passport-photo sheet, from a chosen photo
 * size, page size, border colour and border width. Choices made in the bottom bar are copied into
 * remembered state. The content block turns those millimetre sizes into dp, works out how many
 * cells fit, and a LaunchedEffect writes that count into the counters shown in the bar. The grid
 * is drawn inside a separate ComposeView made by CaptureBitmap, so the print and save icons only
 * set a flag. On the next composition the code draws that view to a Bitmap: print rotates it,
 * turns it into a PDF and passes it to PrintClassInit, while save calls saveSnapshot in a
 * coroutine.
 */
package com.rennerel.printerapp.compose.screen

import android.graphics.Bitmap
import android.graphics.Matrix
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.SToast
import com.rennerel.printerapp.Utils.bitmapToPdf
import com.rennerel.printerapp.Utils.light
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dataclass.PassportDataClass
import com.rennerel.printerapp.compose.dialog.ColorPickerDialog
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.defaultTextColor
import com.rennerel.printerapp.ui.theme.page_edit_back_color
import com.rennerel.printerapp.ui.theme.textLightColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * All choices live in plain remember state, not saveable state, so they reset whenever this
 * composable leaves composition. viewModel supplies the photo bitmap, and dataStoreViewModel
 * supplies only the premium flag passed to printing.
 */
@Composable
fun PassportPhoto(
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    // SideEffect runs after every successful composition, so the bars are set white again on each
    // recomposition, not just once.
    val uiController = rememberSystemUiController()
    SideEffect {
        uiController.setSystemBarsColor(color = white)
    }
    val context = LocalContext.current
    // Reading value during composition subscribes this screen to premium changes. The value read
    // at composition time is the one PrintClassInit receives.
    val isPremiumState = dataStoreViewModel.isPremium.value
    // Photo sizes in millimetres, height first. The first entry is preselected, and its 45 by 35
    // matches the initial photoSizeHeight and photoSizeWidth, so the first preview agrees with the
    // highlighted chip.
    val photoSizeList = remember {
        mutableStateListOf(
            PassportDataClass(
                select = true,
                category = "Default",
                height = 45,
                width = 35
            ), PassportDataClass(
                category = "US, Mexico",
                height = 51,
                width = 51
            ), PassportDataClass(
                category = "Canada, Brazil",
                height = 70,
                width = 50
            ), PassportDataClass(
                category = "China",
                height = 48,
                width = 43
            ), PassportDataClass(
                category = "Custom",
                height = 36,
                width = 36
            )
        )
    }
    // Page sizes in millimetres, height first. A4 is preselected, and its 297 by 210 matches the
    // initial changePageHeight and changePageWidth.
    val pageSizeList = remember {
        mutableStateListOf(
            PassportDataClass(
                select = true,
                category = "A4",
                height = 297,
                width = 210
            ), PassportDataClass(
                category = "A5",
                height = 210,
                width = 148
            ), PassportDataClass(
                category = "B5",
                height = 250,
                width = 176
            ), PassportDataClass(
                category = "B4",
                height = 353,
                width = 250
            )
        )
    }
    // countPhoto is the capacity of the preview grid and totalPhoto the number of cells drawn.
    // Both start at 0 and are only set by the LaunchedEffect in content, so the very first frame
    // draws an empty grid.
    val countPhoto = remember { mutableStateOf(0) }
    val totalPhoto = remember { mutableStateOf(0) }
    // These hold the active photo and page sizes, copied from the selected list entries by the
    // click handlers. Every change makes content recompute the cell size and the grid dimensions.
    val photoSizeHeight = remember { mutableStateOf(45) }
    val photoSizeWidth = remember { mutableStateOf(35) }
    val changePageHeight = remember { mutableStateOf(297) }
    val changePageWidth = remember { mutableStateOf(210) }
    // Border stroke width in dp, limited by the slider to 1 through 20. It changes only how the
    // border is drawn, never the cell size or the cell count.
    val selectBorderWidth = remember { mutableStateOf(1f) }
    val showColorPicker = remember { mutableStateOf(false) }
    val borderColor = remember { mutableStateOf(Color.Black) }
    // One-shot requests set by the top bar icons and handled in content. Each flag is cleared once
    // its action has run, so a later tap starts a fresh print or save.
    val doPrint = remember { mutableStateOf(false) }
    val doSave = remember { mutableStateOf(false) }
    // The dialog exists only while showColorPicker is true. A picked colour updates borderColor,
    // which recolours the divider, the swatch and every cell border at once.
    if (showColorPicker.value) {
        ColorPickerDialog(
            onDismiss = { showColorPicker.value = false },
            onColorPick = { color -> borderColor.value = color }
        )
    }
    // The PaddingValues the Scaffold passes to content are not used. Content adds its own 300 dp
    // bottom padding to clear the 300 dp BottomAppBar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {},
                actions = {},
                backgroundColor = Color.White,
                elevation = 0.dp
            )
            Row(
                modifier = Modifier
                    .shadow(elevation = 0.dp)
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(color = white),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(14.dp))
                // The back icon pops the navigation stack. indication = null removes the ripple,
                // and the remembered interaction source stays the same across recompositions.
                Icon(
                    painter = painterResource(id = R.drawable.back_ic),
                    contentDescription = "Back Button",
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            navController.navigateUp()
                        },
                    tint = themeColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.passport_photo),
                    color = themeColor,
                    fontSize = 19.sp,
                    fontFamily = regular
                )
                // The weighted spacer takes all leftover width, which pushes the save and print
                // icons to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The save icon only raises doSave. The capture has to happen in content, where
                // the lambda returned by CaptureBitmap is in scope.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ol_save),
                    contentDescription = "Grid Button",
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            doSave.value = true
                        },
                    tint = themeColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The print icon raises doPrint. The print itself runs synchronously during the
                // next composition of content.
                Icon(
                    painter = painterResource(id = R.drawable.topprint_ic),
                    contentDescription = "Item Selection",
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            doPrint.value = true
                        },
                    tint = themeColor
                )
                Spacer(modifier = Modifier.width(14.dp))
            }
        },
        bottomBar = {
            BottomAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
                    .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)),
                backgroundColor = Color.White
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp, vertical = 5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Both counters read state written by the effect in content. After a size
                        // change they update once that effect has run, not in the same composition
                        // pass that computed the new grid.
                        Text(
                            text = "${totalPhoto.value} Photo(s)",
                            color = defaultTextColor,
                            fontSize = 14.sp,
                            fontFamily = light
                        )
                        Text(
                            text = "Max Photo(s) ${countPhoto.value}",
                            color = textLightColor,
                            fontSize = 14.sp,
                            fontFamily = light
                        )
                    }
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .padding(top = 0.dp),
                        horizontalArrangement = Arrangement.Center,
                        contentPadding = PaddingValues(horizontal = 0.dp)
                    ) {
                        // One circular chip per photo size. The item index it is used both to draw
                        // the chip and to pick which entry becomes selected.
                        items(photoSizeList.size) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(0.dp, 10.dp)
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Clearing every entry and then marking index it keeps
                                        // exactly one entry selected. Each indexed assignment
                                        // replaces the element with a copy, and that replacement
                                        // is what makes the state list notify readers.
                                        photoSizeList.forEachIndexed { index, _ ->
                                            photoSizeList[index] =
                                                photoSizeList[index].copy(select = false)
                                        }
                                        photoSizeList[it] =
                                            photoSizeList[it].copy(select = true)
                                        // Copying the size into separate state makes content
                                        // rescale. For example, choosing 51 by 51 on A4 with a 380
                                        // dp preview width gives imageHeight 51 × 380 / 297 ≈ 65.3
                                        // dp.
                                        photoSizeHeight.value = photoSizeList[it].height
                                        photoSizeWidth.value = photoSizeList[it].width
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Box(
                                    Modifier
                                        .size(55.dp)
                                        .clip(CircleShape)
                                        .border(
                                            width = 1.dp,
                                            color = if (photoSizeList[it].select) themeColor else defaultTextColor,
                                            shape = CircleShape
                                        )
                                        .background(
                                            color = if (photoSizeList[it].select) themeColor else Color.Transparent
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Only the first character of the category is shown, so every
                                    // category must be non-empty, or first() throws
                                    // NoSuchElementException.
                                    Text(
                                        photoSizeList[it].category.first().toString(),
                                        fontSize = 18.sp,
                                        fontFamily = light,
                                        color = if (photoSizeList[it].select) white else defaultTextColor
                                    )
                                }
                            }
                        }
                    }
                    // The one-dp divider is filled with borderColor, so it previews the chosen
                    // colour as well.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                        .height(1.dp)
                        .background(color = borderColor.value))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Color",
                            fontSize = 16.sp,
                            color = textLightColor,
                            fontFamily = light
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // Tapping the swatch opens the colour picker. Its inner spacer is filled
                        // with the current borderColor.
                        Card(
                            shape = CircleShape,
                            border = BorderStroke(width = 1.dp, color = defaultTextColor),
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { showColorPicker.value = true }
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(color = borderColor.value)
                            )
                        }
                        Spacer(modifier = Modifier.width(5.dp))
                        // The slider writes straight into selectBorderWidth. Every cell reads that
                        // value as dp, so moving the slider recomposes the whole grid but leaves
                        // columnCount and rowCount unchanged.
                        Slider(
                            value = selectBorderWidth.value,
                            onValueChange = {
                                selectBorderWidth.value = it
                            },
                            modifier = Modifier.weight(1f),
                            valueRange = 1f..20f,
                            colors = SliderDefaults.colors(thumbColor = themeColor)
                        )
                    }
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .padding(top = 0.dp),
                        horizontalArrangement = Arrangement.Center,
                        contentPadding = PaddingValues(horizontal = 0.dp),
                    ) {
                        // Page chips use the same single-selection pattern as the photo chips. The
                        // selected tile gets a themeColor border and coloured labels; the others
                        // get a white border.
                        items(pageSizeList.size) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // A new page size changes the millimetre-to-dp scale in
                                        // content. For example, A5 at 210 by 148 makes a 45 by 35
                                        // photo 45 × 380 / 210 ≈ 81.4 dp tall in a 380 dp preview.
                                        pageSizeList.forEachIndexed { index, _ ->
                                            pageSizeList[index] =
                                                pageSizeList[index].copy(select = false)
                                        }
                                        pageSizeList[it] = pageSizeList[it].copy(select = true)
                                        changePageHeight.value = pageSizeList[it].height
                                        changePageWidth.value = pageSizeList[it].width
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Box(
                                    Modifier
                                        .size(60.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(color = page_edit_back_color)
                                        .border(
                                            BorderStroke(
                                                width = 1.dp,
                                                color = if (pageSizeList[it].select) themeColor else white
                                            ),
                                            shape = RoundedCornerShape(8.dp)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.print_ic),
                                        contentDescription = "size Select",
                                        modifier = Modifier.size(16.dp),
                                        tint = defaultTextColor
                                    )
                                }
                                Spacer(modifier = Modifier.width(5.dp))
                                Column(
                                    modifier = Modifier.wrapContentSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = pageSizeList[it].category,
                                        color = if (pageSizeList[it].select) themeColor else defaultTextColor,
                                        fontSize = 15.sp,
                                    )
                                    // Height is printed before width, so A4 reads "297 x 210 MM".
                                    Text(
                                        text = "${pageSizeList[it].height} x ${pageSizeList[it].width} MM",
                                        color = if (pageSizeList[it].select) themeColor else textLightColor,
                                        fontSize = 9.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        },
        content = {
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            val width = screenWidth - 20.dp
            // The preview page is landscape; its height follows the paper's 1:1.414 ratio
            val selectPageHeight = width / 1.4142857f
            val imageHeight = photoSizeHeight.value * width / changePageHeight.value
            val imageWidth = photoSizeWidth.value * selectPageHeight / changePageWidth.value

            val sizeBox = 10
            val columnWidth = width - 20.dp
            val columnCount = (columnWidth / (sizeBox.dp + imageWidth)).toInt()
            val rowCount = ((selectPageHeight - 20.dp) / (sizeBox.dp + imageHeight)).toInt()
            LaunchedEffect(rowCount, columnCount) {
                // The effect reruns only when rowCount or columnCount changes. The preview is
                // landscape: imageHeight uses dp per millimetre of page height along the width,
                // and imageWidth uses dp per millimetre of page width along the fixed preview
                // height, which equals 297 / 210 for every page. On a 400 dp screen with the
                // defaults, width is 380 and the page height is about 268.7. That gives
                // imageHeight ≈ 57.6 and imageWidth ≈ 44.8, so columns = 360 / 54.8 → 6, rows =
                // 248.7 / 67.6 → 3, and the capacity is 18.
                countPhoto.value = columnCount * rowCount
                // totalPhoto follows countPhoto on every change of the grid size.
                totalPhoto.value = columnCount * rowCount
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = page_edit_back_color
                    )
                    .padding(bottom = 300.dp)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The sheet is composed into CaptureBitmap's own ComposeView. The returned
                // function draws that view, so only what is inside this lambda ends up in the
                // printed or saved image.
                val captureScreen = CaptureBitmap {
                    // The white outer column with its 10 dp padding is part of the capture, so the
                    // output has a white margin around the tinted page area.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = white)
                            .padding(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .background(color = page_edit_back_color)
                                .padding(10.dp)
                        ) {
                            // GridCells.Fixed splits the width into columnCount equal columns and
                            // requires a count above zero. Cells fill row by row, so 18 cells in 6
                            // columns make 3 rows.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(columnCount),
                                modifier = Modifier
                                    .fillMaxSize(),
                                horizontalArrangement = Arrangement.Center,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Every cell shows the same view-model bitmap at a fixed dp size
                                // taken from imageWidth and imageHeight. The 1 dp padding keeps
                                // the white fill inside the cell's border.
                                items(totalPhoto.value) {
                                    Box(
                                        modifier = Modifier
                                            .size(
                                                width = imageWidth,
                                                height = imageHeight
                                            )
                                            .border(
                                                width = selectBorderWidth.value.dp,
                                                color = borderColor.value
                                            )
                                            .padding(1.dp)
                                            .background(color = white)
                                    ) {
                                        // ContentScale.Fit keeps the photo's aspect ratio inside
                                        // the cell. A photo whose ratio differs from the chosen
                                        // size leaves white bands rather than being cropped.
                                        Image(
                                            bitmap = viewModel.photoUri.asImageBitmap(),
                                            contentDescription = "Capture Image",
                                            contentScale = ContentScale.Fit,
                                            alignment = Alignment.Center,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Printing runs during composition. The capture draws the hosted view, which has
                // been laid out by now because doPrint is only set by a tap after the screen is
                // shown.
                if (doPrint.value) {
                    val previewBitmap = captureScreen()
                    // Rotating 270 degrees through createBitmap turns a W by H landscape capture
                    // into an H by W portrait bitmap. Filtering is off because a quarter turn maps
                    // pixels one to one.
                    val matrix = Matrix().apply { setRotate(270f) }
                    val rotatedBitmap = Bitmap.createBitmap(
                        previewBitmap,
                        0,
                        0,
                        previewBitmap.width,
                        previewBitmap.height,
                        matrix,
                        false
                    )
                    // bitmapToPdf returns a uri for the PDF built from the rotated bitmap.
                    // PrintClassInit receives that uri together with the premium flag read at
                    // composition.
                    val uri = bitmapToPdf(context, bitmap = rotatedBitmap)
                    PrintClassInit(context, uri, isPremiumState)
                    // Clearing the flag in the same pass means the recomposition it triggers sees
                    // false, so one tap prints once.
                    doPrint.value = false
                }
                if (doSave.value) {
                    // stringResource can only be called from a composable, so the text is read
                    // here and captured for the coroutine below.
                    val savedText = stringResource(R.string.saved_successfully)
                    // The save runs on the main thread after composition; the flag is cleared
                    // when it ends, even if the save throws.
                    LaunchedEffect(Unit) {
                        // LaunchedEffect(Unit) starts when this block enters composition. When
                        // doSave turns false the block leaves, cancelling the effect, so the next
                        // tap starts a fresh one.
                        try {
                            captureScreen.saveSnapshot(context = context)
                            // The toast shows only if saveSnapshot returns without throwing.
                            SToast(context, savedText)
                        } finally {
                            doSave.value = false
                        }
                    }
                }
            }
        }
    )
}

/**
 * Hosts content in a standalone ComposeView inside an AndroidView and returns a function that
 * draws that view to a Bitmap on demand. Callers must invoke the function only after the view has
 * been laid out.
 */
@Composable
fun CaptureBitmap(content: @Composable () -> Unit): () -> Bitmap {
    val context = LocalContext.current
    // remember keeps one ComposeView across recompositions, so the returned lambda always draws
    // the same view that AndroidView shows.
    val composeView = remember { ComposeView(context) }
    // update runs on each recomposition with the newest content lambda, so state read inside it,
    // such as counts, sizes and colours, reaches the hosted view.
    AndroidView(
        factory = {
            composeView.apply {
                // factory runs once, when the view is first created; update keeps the content current.
                setContent { content() }
            }
        },
        update = { it.setContent { content() } }
    )
    // Creating the lambda draws nothing; rendering happens only when the caller invokes it.
    return { composeView.captureBitmap() }
}

/**
 * drawToBitmap from androidx core renders the view at its laid-out size and throws
 * IllegalStateException if the view has not been laid out yet.
 */
private fun ComposeView.captureBitmap(): Bitmap {
    return drawToBitmap()
}

/** Saves the sheet, turned to portrait like the printed one, to the device's photos. */
private suspend fun (() -> Bitmap).saveSnapshot(context: Context) = PassportPhotoSaveAction(this, context)()
