/*
 * Shows every printable in the category held by formsViewModel.selectedPrintableCat as a
 * two-column grid of rounded preview images, under a top bar with the category name and a close
 * button. A red "No Internet Connection" banner is placed above the scaffold whenever
 * Util.isConnected returns false at composition time. Tapping a preview navigates to the
 * Open_Printable route and stores that element in formsViewModel.selectedPrintableItem. designTag
 * 0 gives white backgrounds with themeColor text, icon and borders; any other value gives
 * newHomeScreenBG with black text and no visible border.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

@Composable
fun See_All_Printables(designTag: Int, navController: NavHostController, viewModel: UriViewModel, formsViewModel: FormsViewModel, controller: SystemUiController = rememberSystemUiController()) {


    // SideEffect runs after every successful composition, so the transparent bars with dark icons
    // are reapplied each time this screen recomposes, not just on first entry.
    SideEffect{
        controller.setSystemBarsColor(color = Color.Transparent, darkIcons = true)
    }


    val mContext = LocalContext.current
    Column (
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Connectivity is read by a plain call during composition, so the banner reflects the
        // state at the last recomposition and sits above the scaffold rather than inside it.
        if (!Util.isConnected(mContext)){
            Surface (modifier = Modifier.fillMaxWidth(),
                color = Color.Red,
                content = {
                    Text(modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                        text = "No Internet Connection",
                        textAlign = TextAlign.Center,
                        color = Color.White)
                }
            )
        }
        // The navigation bar's bottom inset is added to the grid's bottom padding below, so the
        // last row can scroll clear of the bar; with no navigation bar the value is 0.dp and only
        // the 15.dp remains.
        val navBarHeight =
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()


        // Both the scaffold colour and its modifier background use the same designTag test:
        // exactly 0 means white, every other value means newHomeScreenBG.
        Scaffold(
            backgroundColor = if (designTag ==0) Color.White else newHomeScreenBG,
            modifier = Modifier
                .background(if (designTag == 0) Color.White else newHomeScreenBG),
            topBar = {
                TopAppBar(title = {
                    Text(text = formsViewModel.selectedPrintableCat.catName, color = if (designTag ==0) themeColor else Color.Black, fontSize = 27.sp, fontFamily = bold)
                },
                    actions = {
                        IconButton(onClick = {
                            if (navController.previousBackStackEntry !=null)
                            navController.popBackStack()
                        }) {
                            // The close button pops the back stack only when a previous entry
                            // exists, so on a start destination the tap has no effect.
                            Icon(painter = painterResource(id = R.drawable.ic_close_blue),
                                contentDescription = "Grid Button", modifier = Modifier.size(20.dp), tint = if (designTag ==0) themeColor else Color.Black)
                        }
                    }, backgroundColor = white, elevation = 0.dp)
            }, content = {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 15.dp + navBarHeight),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp)
                ) {

                    // The item count falls back to 0 when printable is null, so a category without
                    // a list shows an empty grid; the !! reads inside each item rely on the list
                    // being non-null whenever the count is positive.
                    items(formsViewModel.selectedPrintableCat.printable?.size ?: 0) { index ->
                        val context = LocalContext.current
                        // The first quickLookURLs entry is loaded at its original size, with
                        // landscape_ic shown until it arrives and a 300 ms crossfade; a null
                        // quickLookURLs makes the request data null.
                        val painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(formsViewModel.selectedPrintableCat.printable!![index]!!.quickLookURLs?.get(0))
                                .size(coil.size.Size.ORIGINAL)
                                .placeholder(R.drawable.landscape_ic)
                                .crossfade(true).crossfade(300)
                                .build(),
                            contentScale = ContentScale.Crop)

                        // aspectRatio is width over height, so a 140.dp wide cell becomes about
                        // 198.dp tall (140 / 0.7070707). Clip comes before border, background and
                        // clickable, so all of them follow the 18.dp rounded shape. The click
                        // first navigates, then sets selectedPrintableItem to the element at this
                        // index.
                        Image(painter = painter, contentDescription = "",
                            modifier = Modifier
                                .aspectRatio(0.7070707f)
                                .clip(RoundedCornerShape(18.dp))
                                .border(if (designTag == 0) 1.dp else 0.dp, if (designTag==0) themeColor else Color.Transparent, RoundedCornerShape(18.dp))
                                .background(Color.White)
                                .clickable(onClick = {
                                    navController.navigate(Screen.Open_Printable.route)
                                    formsViewModel.selectedPrintableItem = formsViewModel.selectedPrintableCat.printable!![index]!!
                                }))

                    }

                }
            })

    }
}
