/*
 * Shows a full-width, animated confirmation dialog for deleting files and draws one of two card
 * layouts, chosen by designTag. DeleteFilesDialog owns the Dialog window and the slide animation,
 * while VariantDeleteFiles and DefaultFilesDelete only draw a card and forward taps. Neither card
 * deletes anything or closes itself. Yes calls onDelete, No calls onDismiss, and a back press or
 * outside tap also reaches onDismiss through the dismiss request. The caller must therefore stop
 * composing the dialog to hide it.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MDeleteNo
import com.rennerel.printerapp.ui.theme.MDeleteYes
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor10
import com.rennerel.printerapp.ui.theme.themeColorOld

@Composable
fun DeleteFilesDialog(designTag: Int, onDismiss: () -> Unit, onDelete: () -> Unit){
    // This state is remembered, so the enter animation runs once each time the dialog is shown.
    val visibleState = remember { MutableTransitionState(
        initialState = false
    ).apply {
        // Start the animation immediately.
        targetState = true
    } }

    // Turning off usePlatformDefaultWidth lets the card's fillMaxWidth span the whole window
    // instead of the narrower platform dialog width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ){
        // On entry the card slides up from an offset equal to its own full height over 400 ms;
        // initialScale 1f means scaleIn adds no visible growth, so only the slide shows. The exit
        // spec slides the card down while shrinking it to zero over the same 400 ms.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(
                animationSpec = tween(400),
                initialOffsetY = {it}) + scaleIn(animationSpec = tween(400), initialScale = 1f),
            exit = slideOutVertically(
                animationSpec = tween(400),
                targetOffsetY = {it}) + scaleOut(animationSpec = tween(400), targetScale = 0f)
        ) {
            // Only a designTag of exactly 1 picks the variant layout; every other value, including
            // 0 or negatives, falls through to the default layout.
            if (designTag == 1) {
                VariantDeleteFiles(onDismiss, onDelete)
            } else {
                DefaultFilesDelete(onDismiss, onDelete)
            }
        }
    }
}

/**
 * Draws a bottom-sheet style card with the Yes button on the left and No on the right. Colours
 * come from the MDeleteYes and MDeleteNo theme values.
 */
@Composable
fun VariantDeleteFiles(onDismiss: () -> Unit, onDelete: () -> Unit){
    // RoundedCornerShape(30.dp, 30.dp) sets only topStart and topEnd, so the bottom corners stay
    // square. padding(28.dp, 30.dp) means 28dp horizontal and 30dp vertical, applied after the
    // background so the white fill surrounds the padded content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickNoAnim { }
            .background(Color.White, RoundedCornerShape(30.dp, 30.dp))
            .padding(28.dp, 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified skips tinting, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_del_popup_v2),
            contentDescription = "delete dialog icon",
            modifier = Modifier
                .size(60.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(20.dp))

        androidx.compose.material.Text(
            text = stringResource(id = R.string.confirm_delete),
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = bold
        )
        Spacer(modifier = Modifier.height(15.dp))
        androidx.compose.material.Text(
            text = stringResource(id = R.string.are_you_sure_you_want_to_delete),
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = regular
        )
        Spacer(modifier = Modifier.height(25.dp))

        // Both buttons take weight 1F, so they split the width left after the 15dp gap equally.
        // For example, a 400dp card minus 56dp of horizontal padding leaves 344dp; minus the 15dp
        // gap that is 329dp, or 164.5dp per button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ){
            // clip comes before background and clickable, so both the fill and the touch ripple
            // are bounded by the circle shape. That shape renders as a pill because each button is
            // wider than its 62dp height.
            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1F)
                    .clip(CircleShape)
                    .background(MDeleteYes)
                    .clickable {
                        // Only the delete callback runs here; the dialog stays visible until the
                        // caller removes it.
                        onDelete()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                androidx.compose.material.Text(
                    text = stringResource(id = R.string.yes),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = bold
                )
            }
            // The No button just forwards to onDismiss, the same path as a back press or an
            // outside tap.
            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1F)
                    .clip(CircleShape)
                    .background(MDeleteNo)
                    .clickable { onDismiss() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                androidx.compose.material.Text(
                    text = stringResource(id = R.string.no),
                    color = MBlackShade,
                    fontSize = 20.sp,
                    fontFamily = regular
                )
            }
        }
    }
}

/**
 * Draws a centred card rounded on all corners and tinted with the theme colours. The button order
 * is reversed from the variant, with No on the left and Yes on the right.
 */
@Composable
fun DefaultFilesDelete(onDismiss: () -> Unit, onDelete: () -> Unit){
    // The first padding(4.dp) sits outside the white background and leaves a 4dp margin around the
    // card. The later padding(21.dp) insets the content inside it.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .clickNoAnim { }
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(21.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order sets a 63dp box, fills it with a themeColor10 circle, then pads by 10dp.
        // The glyph is therefore drawn at 43dp inside the tinted circle.
        Icon(
            painter = painterResource(id = R.drawable.ic_del),
            contentDescription = "delete dialog icon",
            modifier = Modifier
                .size(63.dp)
                .background(themeColor10, CircleShape)
                .padding(10.dp),
            tint = themeColor
        )
        Spacer(modifier = Modifier.height(15.dp))
        androidx.compose.material.Text(
            text = stringResource(id = R.string.confirm_delete),
            color = themeColorOld,
            fontSize = 20.sp,
            fontFamily = bold
        )
        Spacer(modifier = Modifier.height(10.dp))
        androidx.compose.material.Text(
            text = stringResource(id = R.string.are_you_sure_you_want_to_delete),
            color = themeColor,
            fontSize = 16.sp,
            fontFamily = regular
        )
        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ){
            // The muted themeColor10 button dismisses; the solid themeColor button to its right
            // confirms.
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1F)
                    .clip(CircleShape)
                    .background(themeColor10)
                    .clickable { onDismiss() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                androidx.compose.material.Text(
                    text = stringResource(id = R.string.no),
                    color = themeColor,
                    fontSize = 16.sp,
                    fontFamily = regular
                )
            }
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1F)
                    .clip(CircleShape)
                    .background(themeColor)
                    .clickable {
                        // As in the variant layout, this only reports the choice and does not
                        // close the dialog.
                        onDelete()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                androidx.compose.material.Text(
                    text = stringResource(id = R.string.yes),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = bold
                )
            }
        }
    }
}
