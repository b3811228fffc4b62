/*
 * Shows a dialog that asks whether to keep the current work as a draft, and writes a draft PDF in
 * the background once the view model's loader flag turns on. DraftDialog holds the state: it shows
 * the Dialog one step after first composition, slides the box up from the bottom, and toasts and
 * calls onDismiss once saveStatus becomes true. VariantDraft and DefaultDraft draw the same prompt
 * in two looks. In each, Yes runs saveDraftYes, while No logs an analytics event and dismisses.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.SToast
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.draftPath
import com.rennerel.printerapp.Utils.getPrinterDate
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MDeleteNo
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor10
import com.rennerel.printerapp.ui.theme.ThemeColorOld
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * onCancel is used only as the Dialog's dismiss request, such as a back press or a tap outside.
 * onDismiss runs after a finished save and is also handed to DraftDialogBox. designTag is passed
 * straight through to DraftDialogBox without being read here.
 */
@Composable
fun DraftDialog(
    designTag: Int,
    context: Context,
    viewModel: UriViewModel,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Starting at false with targetState set to true makes AnimatedVisibility play the enter slide
    // on first show, instead of appearing already visible.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // saveStatus is handed only to saveDraftPdf, so within this file only that call can turn it
    // true.
    val saveStatus = remember { mutableStateOf(false) }
    val dialogShow = remember { mutableStateOf(false) }

    // This check runs during composition, so a change in saveStatus is acted on at the next
    // recomposition that reads it.
    if (saveStatus.value) {
        SToast(context, context.getString(R.string.draft_saved))
        onDismiss()
    }

    // dialogShow is flipped inside an effect, which runs after the first composition, so the
    // Dialog is added on the following frame.
    LaunchedEffect(Unit) {
        dialogShow.value = true
    }

    // Keyed on the loader value, this effect restarts each time showLoader changes, but it saves
    // only when the new value is true. A change back to false cancels the previous block and any
    // save it launched.
    LaunchedEffect(viewModel.showLoader.value) {
        if (viewModel.showLoader.value) {
            // The name is "ePrint" followed by whatever getPrinterDate returns. The file path is
            // therefore the draftPath folder plus ePrint<date>.pdf.
            val fileNameToSave = "ePrint${getPrinterDate()}"
            val root = draftPath(context)

            val file = File(root, "$fileNameToSave.pdf")
            // The save runs on Dispatchers.Default so PDF writing stays off the main thread.
            // Because it is launched in the effect's scope, it is cancelled if the key changes or
            // DraftDialog leaves composition.
            launch(Dispatchers.Default) {
                saveDraftPdf(context, file, viewModel, saveStatus)
            }
        }
    }

    if (dialogShow.value) {
        // usePlatformDefaultWidth = false lifts the platform's width limit, so the content can
        // span the full window width.
        Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 400),
                    initialOffsetY = { it } // Slides in from the bottom of the screen
                ),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 400),
                    targetOffsetY = { it } // Slides out to the bottom of the screen
                ),
            ) {
                // DraftDialogBox receives the same callbacks, the view model and the dialogShow
                // state, and is the content that slides in and out.
                DraftDialogBox(
                    onCancel,
                    designTag,
                    context,
                    onDismiss,
                    viewModel,
                    dialogShow,
                )
            }
        }
    }

}


/**
 * Draws the prompt as a full-width sheet with only the top corners rounded, which fits a box that
 * slides up from the bottom edge.
 */
@Composable
fun VariantDraft(context: Context, onDismiss: () -> Unit, saveDraftYes: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickNoAnim {}
            .background(
                Color.White, shape = RoundedCornerShape(
                    topStart = 30.dp, topEnd = 30.dp
                )
            )
            .padding(horizontal = 28.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Icon(painter = painterResource(id = R.drawable.ic_draft_popup_v2), contentDescription = "draft dialog icon", modifier = Modifier
            .size(60.dp), tint = Color.Unspecified)
        Spacer(Modifier.height(15.dp))
        Text(text = stringResource(R.string.save_draft), color = Color.Black, fontSize = 24.sp, fontFamily = bold)

        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.look_like_your_plans_have_changed___),
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = regular,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(15.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = spacedBy(
                15.dp
            ), verticalAlignment = Alignment.Top) {

            // Both buttons take weight 1f inside a row with 15 dp spacing, so each gets half of
            // the width left after the gap.
            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(MThemeColor)
                    .clickable { saveDraftYes() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(text = stringResource(R.string.yes), color = Color.White, fontSize = 20.sp, fontFamily = bold)

            }

            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(MDeleteNo)
                    .clickable {
                        // Only the No path logs an event here. Yes just calls saveDraftYes, and
                        // any logging for it happens inside that callback.
                        Analytics(context, "SaveDraft_no")
                        onDismiss()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(text = stringResource(R.string.no), color = MBlackShade, fontSize = 20.sp, fontFamily = regular)

            }

        }


    }
}

/**
 * Draws the prompt as a floating card with all corners rounded, using smaller text and buttons
 * than VariantDraft.
 */
@Composable
fun DefaultDraft(context: Context, onDismiss: () -> Unit, saveDraftYes: () -> Unit) {
    // The interaction source is remembered so the card's empty click handler keeps one source
    // across recompositions. With indication set to null, no ripple is shown.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null) {
                /* consumes clicks on the card without a ripple */
            }
            .background(Color.White, shape = RoundedCornerShape(15.dp))
            .padding(21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // The 10 dp padding is applied after the circle background, so the drawable fits in about
        // 43 dp inside a 63 dp tinted circle.
        Icon(
            painter = painterResource(id = R.drawable.fileerror_ic), contentDescription = "draft dialog icon", modifier = Modifier
                .size(63.dp)
                .background(ThemeColor10, CircleShape)
                .padding(10.dp), tint = Color.Unspecified
        )
        Spacer(Modifier.height(15.dp))
        Text(text = stringResource(R.string.save_draft), color = ThemeColorOld, fontSize = 20.sp, fontFamily = bold)

        Spacer(Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.look_like_your_plans_have_changed___),
            color = ThemeColor,
            fontSize = 16.sp,
            fontFamily = regular,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = spacedBy(
                10.dp
            ), verticalAlignment = Alignment.Top
        ) {

            // As in VariantDraft, the two buttons split the row evenly, here with a 10 dp gap and
            // a 57 dp height.
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(ThemeColor)
                    .clickable { saveDraftYes() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(text = stringResource(R.string.yes), color = Color.White, fontSize = 16.sp, fontFamily = bold)

            }

            // The No button uses the light ThemeColor10 fill with ThemeColor text, the reverse of
            // the solid Yes button.
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(ThemeColor10)
                    .clickable {
                        // The event name is the same as in VariantDraft, so analytics cannot tell
                        // which design the user declined from.
                        Analytics(context, "SaveDraft_no")
                        onDismiss()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(text = stringResource(R.string.no), color = ThemeColor, fontSize = 16.sp, fontFamily = regular)

            }

        }


    }
}
