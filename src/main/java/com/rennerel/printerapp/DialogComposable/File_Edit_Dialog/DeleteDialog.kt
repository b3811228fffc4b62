/*
 * Shows a modal delete confirmation whose card layout is chosen by designTag, with both layouts
 * sharing the same view model, dismiss callback and delete callback. DeleteDialog hosts the dialog
 * window and the entry animation, then hands the content to VariantDelete or DefaultDelete. In
 * either card, "No" only calls onDismiss. "Yes" starts a coroutine in that card's scope and passes
 * the view model and onDelete to that card's own helper, variantDeleteSelected or
 * defaultDeleteSelected.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MDeleteNo
import com.rennerel.printerapp.ui.theme.MDeleteYes
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor10
import com.rennerel.printerapp.ui.theme.ThemeColorOld

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DeleteDialog(
    designTag:Int,
    viewModel: UriViewModel,
    onDismiss: ()->Unit,
    onDelete: ()->Unit,
) {
    // The state starts at false and is then set to true, so AnimatedVisibility sees a change and
    // plays the enter animation on first show. remember keeps this one instance across
    // recompositions, so later recompositions don't replay the animation, and reassigning true
    // does nothing.
    val stateSuc = remember { MutableTransitionState(false) }
    stateSuc.targetState = true
    // usePlatformDefaultWidth = false removes the platform's width limit, so fillMaxWidth in the
    // cards can span the whole window. onDismissRequest fires on back press or a tap outside the
    // card.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // On entry, the card starts one full card height below its final spot (initialOffsetY
        // returns the height it is given) and slides up over 400 ms. Because initialScale is 1f,
        // the scale part adds no visible change. On exit, the card slides down and shrinks to 0 at
        // the same time.
        AnimatedVisibility(
            visibleState = stateSuc, enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 400
                ), initialOffsetY = { it }) + scaleIn(
                animationSpec = tween(durationMillis = 400),
                initialScale = 1f
            ), exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 400
                ), targetOffsetY = { it }) + scaleOut(
                animationSpec = tween(durationMillis = 400), targetScale = 0f
            )
        ) {
            // Only designTag == 1 selects the variant card; every other value, including 0 or
            // negatives, gets the default card.
            if (designTag == 1) {
                VariantDelete(viewModel, onDismiss, onDelete)
            } else {
                DefaultDelete(viewModel, onDismiss, onDelete)
            }
        }
    }
}
/**
 * Builds a full-width card with only the top corners rounded, with Yes on the left and No on the
 * right. The default scope comes from rememberCoroutineScope, so it is tied to this composable and
 * is cancelled when the card leaves composition.
 */
@Composable
fun VariantDelete(viewModel: UriViewModel,onDismiss: () -> Unit, onDelete: () -> Unit,scope:CoroutineScope = rememberCoroutineScope()) {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            // consumes taps so they don't fall through the card
            .clickNoAnim {  }
            .background(Color.White, RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
            .padding(horizontal = 28.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Icon(
            painter = painterResource(R.drawable.ic_del_popup_v2),
            contentDescription = "delete dialog icon",
            tint = Color.Unspecified,
            modifier = Modifier.size(60.dp)
        )
        Spacer(Modifier.height(20.dp))
        Text(text = stringResource(R.string.confirm_delete), color = Color.Black,
            fontSize = 24.sp, fontFamily = bold)
        Spacer(Modifier.height(15.dp))
        Text(text = stringResource(R.string.are_you_sure_you_want_to_delete), color = Color.Black,
            fontSize = 20.sp, fontFamily = regular)
        Spacer(Modifier.height(25.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The two buttons each take weight 1f, so they share the width left after the 15 dp
            // gap equally. clip comes before background and clickable, so both the fill and the
            // touch ripple follow the circle.
            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(MDeleteYes)
                    .clickable { scope.launch { variantDeleteSelected(viewModel, onDelete) } },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.yes), color = Color.White,
                    fontSize = 20.sp, fontFamily = bold
                )
            }
            // Only closes the dialog through onDismiss; the view model is never touched on this
            // path.
            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(MDeleteNo)
                    .clickable { onDismiss() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.no), color = MBlackShade,
                    fontSize = 20.sp, fontFamily = regular
                )
            }
        }
    }
}
/**
 * Builds a card rounded on all corners that shows how many items are selected, with the button
 * order reversed from the variant: No on the left, Yes on the right.
 */
@Composable
fun DefaultDelete(viewModel: UriViewModel,onDismiss: () -> Unit, onDelete: () -> Unit,scope:CoroutineScope = rememberCoroutineScope()) {
    // Remembered so the ripple-free clickable below gets the same interaction source on every
    // recomposition.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The padding before background leaves a 4 dp transparent margin around the card. The padding
    // after it gives 21 dp of white space inside the card.
    Column (
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            // consumes taps without a ripple so they don't fall through the card
            .clickable(
                indication = null,
                interactionSource = interactionSource
            ) {}
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(21.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The background is drawn before the inner padding, so the glyph sits 10 dp inside a 63 dp
        // ThemeColor10 circle and is tinted ThemeColor.
        Icon(
            painter = painterResource(R.drawable.ic_del),
            contentDescription = "delete dialog icon",
            tint = ThemeColor,
            modifier = Modifier
                .size(63.dp)
                .background(ThemeColor10, CircleShape)
                .padding(10.dp)
        )
        Spacer(Modifier.height(15.dp))
        // Reads select.value on every document during composition, so the count is recomputed when
        // any selection changes. For example, 3 selected out of 5 gives 3; with none selected the
        // title shows 0.
        val totalSelectedPage = viewModel.documentList.count { it.select.value }
        // The number is joined between the two string resources with no added spaces, so any
        // spacing around it must come from the resource text itself.
        Text(text = stringResource(R.string.delete_)+totalSelectedPage+stringResource(R.string.page), color = ThemeColorOld,
            fontSize = 20.sp, fontFamily = bold)
        Spacer(Modifier.height(10.dp))
        Text(text = stringResource(R.string.are_you_sure_you_want_to_delete), color = ThemeColor,
            fontSize = 16.sp, fontFamily = regular)
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(ThemeColor10)
                    .clickable { onDismiss() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.no), color = ThemeColor,
                    fontSize = 16.sp, fontFamily = regular
                )
            }
            // Tapping launches defaultDeleteSelected in this card's scope. If the card leaves
            // composition first, that coroutine is cancelled with the scope.
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(ThemeColor)
                    .clickable { scope.launch { defaultDeleteSelected(viewModel, onDelete) } },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.yes), color = Color.White,
                    fontSize = 16.sp, fontFamily = bold
                )
            }
        }
    }
}
