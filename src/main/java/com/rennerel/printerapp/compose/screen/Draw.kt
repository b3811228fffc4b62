/*
 * Lets the user draw over the bitmap being edited and stores the finished drawing back into the
 * view model. Draw keeps the selected tool (pen, marker or eraser) and the pencil color in
 * remembered state, and LaunchedEffect blocks push that state into a Sketchbook controller. The
 * controller draws on a canvas with the edited bitmap as its background and the same aspect ratio.
 * The top bar offers back, undo, redo and Done; Done writes the controller's bitmap into the
 * document at viewModel.editDocPosition and pops the back stack. Both editDocBitmap and
 * editDocPosition must be non-null before this screen is shown, because they are read with !!.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.ColorPickerDialog
import com.rennerel.printerapp.ui.theme.black
import com.rennerel.printerapp.ui.theme.screenBackColor
import com.rennerel.printerapp.ui.theme.themeColor
import io.getstream.sketchbook.Sketchbook
import io.getstream.sketchbook.rememberSketchbookController

/**
 * Builds the whole drawing screen; navController is used only to pop back, and viewModel supplies
 * the background bitmap and receives the result.
 */
@Composable
fun Draw(navController: NavHostController,viewModel: UriViewModel){
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The controller holds the strokes, the undo and redo history, erase mode and paint color, and
    // is remembered so it lasts across recompositions.
    val controller = rememberSketchbookController()
    var colorPickerDialog by remember {
        mutableStateOf(false)
    }
    // Starts black; this is the color shown in the color swatch, and the source of
    // controller.paintColor through the effect below.
    var pencilColor by remember {
        mutableStateOf(Color.Black)
    }
    // Handle the color result
    if (colorPickerDialog) {
        // A pick assigns pencilColor, which restarts the paintColor effect; dismissing only clears
        // the flag, so the last picked color stays.
        ColorPickerDialog(
            onDismiss = { colorPickerDialog = false },
            onColorPick = {
                pencilColor = it
            }
        )
    }
    // Pencil, marker and erase are exclusive: each tool tap sets exactly one of them true. Only
    // marker changes the color, erase is mirrored into controller.eraseMode, and pencil only sets
    // its own icon's alpha.
    var pencil by remember {
        mutableStateOf(true)
    }
    var marker by remember {
        mutableStateOf(false)
    }
    var erase by remember {
        mutableStateOf(false)
    }

    // Runs once on first composition, so the screen always opens in drawing mode, not erase mode.
    LaunchedEffect(key1 = Unit) {
        controller.eraseMode = false
    }

    LaunchedEffect(key1 = marker){
        // The marker is the pen at half alpha. Switching back to the pen restores full alpha. A
        // color picked while the marker is active is painted at 0.5 alpha.
        pencilColor = pencilColor.copy(alpha = if (marker) .5f else 1f)
    }

    // Restarts whenever the color or the marker flag changes. Tapping the marker sets marker true,
    // the effect above halves pencilColor's alpha, and this sets paintColor at alpha 0.5; tapping
    // the pen or eraser sets marker false, alpha goes back to 1 and paintColor follows.
    LaunchedEffect(key1 = pencilColor, key2 = marker) {
        controller.paintColor = if (marker) pencilColor.copy(alpha = .5f) else pencilColor
    }

    Scaffold(topBar = {
        TopAppBar(
            title = {

            },
            navigationIcon ={
                IconButton(onClick = {
                    if(navController.previousBackStackEntry!=null){
                        // Pops only when an earlier destination exists, so the arrow does nothing
                        // if this screen is the root of the back stack.
                        navController.popBackStack()
                    }
                }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "arrow back", tint = black)
                }
            },
            actions = {
                IconButton(onClick = { controller.undo() }) {
                    // Dims to 0.3 alpha while canUndo.value is false; the button stays enabled, so
                    // a tap then just calls undo with nothing to undo.
                    Icon(
                        painter = painterResource(id = R.drawable.undo_ic),
                        contentDescription = "center align",
                        modifier = Modifier
                            .size(27.dp)
                            .alpha(if (controller.canUndo.value) 1f else 0.3f),
                        tint = themeColor
                    )
                }
                IconButton(onClick = { controller.redo() }) {
                    // Same scheme as undo, dimmed while canRedo.value is false.
                    Icon(
                        painter = painterResource(id = R.drawable.redo_ic),
                        contentDescription = "center align",
                        modifier = Modifier
                            .size(27.dp)
                            .alpha(if (controller.canRedo.value) 1f else 0.3f),
                        tint = themeColor
                    )
                }
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 13.dp)
                        .fillMaxHeight()
                        .width(1.dp),
                    color = themeColor
                )
                IconButton(onClick = {
                    val resultBitmap = controller.sketchbookBitmap.asAndroidBitmap()
                    viewModel.documentList[viewModel.editDocPosition!!].image?.value = resultBitmap
                    if (navController.previousBackStackEntry!=null){
                        // Before this pop, the click converted the sketchbook bitmap to an Android
                        // bitmap and stored it in the image state of the document at
                        // editDocPosition. If that document's image is null, the safe call skips
                        // the store but the screen still closes.
                        navController.popBackStack()
                    }
                }) {
                    // This is the only action that saves; leaving through the back arrow drops the
                    // drawing.
                    Text(text = "Done", color = themeColor)
                }
            },
            backgroundColor = Color.White,
            elevation = 2.dp
        )
    },
        bottomBar = {
            val shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
            Box(
                modifier = Modifier
                    .shadow(
                        elevation = AppBarDefaults.BottomAppBarElevation,
                        shape = shape,
                        clip = true
                    )
                    .height(80.dp)
                    .fillMaxWidth()
                    .background(Color.White, shape)
                    .clickable(indication = null,
                        onClick = { },
                        interactionSource = remember {
                            // The bar gets a click handler that does nothing and shows no ripple,
                            // so taps on the bar trigger nothing.
                            MutableInteractionSource()
                        }),
                contentAlignment = Alignment.Center
            ) {
                // The three tool icons and the color button sit 20dp apart, centered vertically in
                // the 80dp bar.
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The selected tool's icon is at full alpha and the others at 0.5, so the
                    // alpha shows which flag is true.
                    Image(
                        painter = painterResource(id = R.drawable.ic_pen_selected),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                            .alpha(if (pencil) 1f else .5f)
                            .clickable(
                                indication = null,
                                interactionSource = remember {
                                    MutableInteractionSource()
                                }
                            ) {
                                // Setting marker false also brings back full alpha through the
                                // marker effect, and erase mode is turned off so strokes paint
                                // again.
                                pencil = true
                                marker = false
                                erase = false
                                controller.eraseMode = false
                            }
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_marker_selected),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                            .alpha(if (marker) 1f else .5f)
                            .clickable(
                                indication = null,
                                interactionSource = remember {
                                    MutableInteractionSource()
                                }
                            ) {
                                // Setting marker true makes the effects halve the alpha, so marker
                                // strokes are translucent over the background image.
                                pencil = false
                                marker = true
                                erase = false
                                controller.eraseMode = false
                            }
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_eraser_selected),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                            .alpha(if (erase) 1f else .5f)
                            .clickable(
                                indication = null,
                                interactionSource = remember {
                                    MutableInteractionSource()
                                }
                            ) {
                                // Clearing marker restores full alpha on pencilColor, so after
                                // erasing, the pen tool draws at full alpha.
                                pencil = false
                                marker = false
                                erase = true
                                // Each tap on the eraser turns the controller's erase mode on,
                                // matching the erase flag above.
                                controller.eraseMode = true
                            }
                    )
                    // Opens the dialog; the icon keeps its own colors because the tint is
                    // Unspecified.
                    IconButton(onClick = { colorPickerDialog = true }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_color_picker),
                            contentDescription = "color picker",
                            modifier = Modifier.size(30.dp),
                            tint = Color.Unspecified
                        )
                        // Draws the swatch on top of the icon: 30dp less 4dp padding on each side
                        // leaves a 22dp white circle, and 2dp more on each side leaves an 18dp dot
                        // in pencilColor.
                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .padding(4.dp)
                                .clip(CircleShape)
                                .background(Color.White)
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(pencilColor)
                        )
                    }
                }
            }
        }, backgroundColor = screenBackColor) {

        // The 80dp bottom padding matches the bar height, so the canvas is not drawn under the
        // bottom bar.
        Box(modifier = Modifier.padding(bottom = 80.dp),
            contentAlignment = Alignment.TopStart
        ){
                // The aspect ratio is the edited bitmap's width divided by its height. A 1000 by
                // 500 bitmap gives 2.0, so the canvas is twice as wide as it is tall inside the
                // 20dp padding, and the background image fills it without distortion.
                Sketchbook(
                    modifier = Modifier.padding(20.dp).fillMaxSize()
                        .aspectRatio((viewModel.editDocBitmap!!.width.toFloat() / viewModel.editDocBitmap!!.height.toFloat())),
                    controller = controller,
                    backgroundColor = black,
                    backgroundImage = viewModel.editDocBitmap!!.asImageBitmap()
                )
        }
    }
}
