/*
 * Draws the file-editing bottom bar as a white row with rounded top corners, holding a
 * more-options button and a print button. All state comes in through the constructor: Compose
 * MutableState flags that the bar reads or flips, the shared preference wrapper that counts print
 * taps, and the view model that holds the loader flag, the premium screen source and the marketing
 * flag. A print tap either goes to the premium screen or starts a coroutine that builds a PDF and
 * hands it to the print helper. The loader is shown while that coroutine does its work.
 */
package com.rennerel.printerapp.Screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * designTag picks the icon set: 0 uses the first drawables and any other value uses the v2 ones.
 * bottomShape is the radius of the two top corners only.
 */
class FileEditBottomBar(
    private val bottomShape: Dp,
    private val addIconClick: MutableState<Boolean>,
    private val designTag: Int,
    private val context: Context,
    private val openMoreDialog: MutableState<Boolean>,
    private val premium: Boolean,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val pref: MutableState<CustomSharedPreference>,
    private val isPrintTap: MutableState<Boolean>
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called inside that
     * scope. The receiver itself is not used in the body.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke(){
        // Shadow and background get the same top-rounded shape, so the clipped shadow and the
        // white fill line up. The shadow drops to 0 dp while addIconClick is true. The empty,
        // indication-free clickable takes taps that land between the buttons, so they do not reach
        // content behind the bar, and no ripple is shown.
        Row(
            modifier = Modifier
                .shadow(
                    elevation = if (addIconClick.value) 0.dp else AppBarDefaults.BottomAppBarElevation,
                    shape = RoundedCornerShape(
                        topStart = bottomShape,
                        topEnd = bottomShape,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    ),
                    clip = true,
                )
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = bottomShape,
                        topEnd = bottomShape,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .navigationBarsPadding()
                .height(55.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button only opens the more-options dialog through openMoreDialog. Its icon and
            // animation input follow designTag and addIconClick in the same way as the print
            // button.
            AnimateBottomBarIcons(
                itemTag = designTag,
                itemName = "More Options",
                isFabClicked = addIconClick.value,
                iconPainter = painterResource(id = if (designTag == 0) R.drawable.ic_more_vertical else R.drawable.ic_more_horiz_v2),
                onClick = {
                    OpenMoreOptionsClick(
                    context = context,
                    openMoreDialog = openMoreDialog
                ) }
            )
            // Every tap is logged to analytics before the tap count is checked.
            AnimateBottomBarIcons(
                itemTag = designTag,
                itemName = "Print Button",
                isFabClicked = addIconClick.value,
                iconPainter = painterResource(id = if (designTag == 0) R.drawable.print_ic else R.drawable.ic_printer_v2),
                onClick = {
                    Analytics(context = context, string = "Document_Print")
                    // For the first 100 print taps, non-premium users are sent to the premium screen
                    val clickCount = pref.value.getintkeyvalue("printPremium")
                    if (clickCount < 100) {
                        // The counter goes up on each tap below 100 for premium and non-premium
                        // users alike. Once the stored value reaches 100, the else branch prints
                        // directly whatever premium is.
                        pref.value.setintkeyvalue("printPremium", clickCount + 1)
                        // Non-premium users below the limit never print here. They are sent to the
                        // premium route, with PrintTap recorded in the view model as the source.
                        if (!premium) {
                            viewModel.premiumScreenSource = PremiumScreenSource.PrintTap
                            navController.navigate(Screen.Premium.route)
                            viewModel.showMarketingPremium = true
                        } else {
                            // Premium users print right away on the given dispatcher. The loader
                            // shows first, isPrintTap is raised, and the PDF is built and passed
                            // to PrintClassInit. The loader is cleared only after that call
                            // returns.
                            scope.launch(dispatcher) {
                                viewModel.showLoader.value = true
                                isPrintTap.value = true
                                // The PDF is built from the view model's state at the time the
                                // coroutine runs, not at the time of the tap.
                                val pdfFile = bitmapListToPdf(context, viewModel = viewModel)
                                PrintClassInit(context, pdfFile, premium)
                                viewModel.showLoader.value = false
                            }
                        }
                    } else {
                        // This is the same print sequence as the premium branch, reached once the
                        // stored count is 100 or more.
                        scope.launch(dispatcher) {
                            viewModel.showLoader.value = true
                            isPrintTap.value = true
                            val pdfFile = bitmapListToPdf(context, viewModel = viewModel)
                            PrintClassInit(context, pdfFile, premium)
                            viewModel.showLoader.value = false
                        }
                    }
                }
            )
        }
    }
}
