/*
 * Draws a rounded rating prompt: a centred bold question above two looping thumb animations,
 * thumbs-down first and thumbs-up second. A tap on thumbs-down calls no and a tap on thumbs-up
 * calls yes. The caller decides what each tap does, including closing whatever hosts this column.
 */
package com.rennerel.printerapp.compose.dialog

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.blackFont
import com.rennerel.printerapp.ui.theme.dialogBg

/**
 * Both callbacks go straight to clickable, so each tap runs them once; the function itself hides
 * or dismisses nothing.
 */
@Composable
fun Style4CustomRatingDialog(
    yes: () -> Unit,
    no: () -> Unit
) {

        // IntrinsicSize.Max sizes the column to its widest child instead of the parent's width.
        // Here that is either the title (its text plus 76 dp of side padding) or the row (two 53
        // dp animations).
        Column(
            modifier = Modifier
                .background(
                    dialogBg,
                    RoundedCornerShape(15.dp)
                )
                .width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(17.dp))
            Text(
                text = stringResource(id = R.string.enjoying_printer_app),
                modifier = Modifier
                    .padding(horizontal = 38.dp, vertical = 0.dp),
                color = blackFont,
                fontSize = 20.sp,
                fontFamily = bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            // SpaceEvenly splits the leftover width into three equal gaps around the two icons; at
            // 300 dp wide, (300 - 106) / 3 gives about 64.7 dp per gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The composition is null until the raw resource is parsed, so nothing is drawn at
                // first, though the 53 dp box still takes space and accepts taps.
                val no_comp by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.thumb_down))
                // remember keeps one interaction source across recompositions; with indication set
                // to null, a tap shows no ripple.
                val no_inter = remember {
                    MutableInteractionSource()
                }
                // IterateForever loops the animation for as long as it is shown; restartOnPlay
                // starts it from the beginning whenever isPlaying turns true again.
                LottieAnimation(
                    composition = no_comp,
                    modifier = Modifier
                        .size(53.dp)
                        .clickable(
                            interactionSource = no_inter,
                            indication = null,
                            onClick = no
                        ),
                    isPlaying = true,
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever
                )
                // The thumbs-up is set up the same way as the thumbs-down; as the second child of
                // the Row, it sits on the right in left-to-right layouts.
                val yes_comp by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.thumb_up))
                val yes_inter = remember {
                    MutableInteractionSource()
                }
                LottieAnimation(
                    composition = yes_comp,
                    modifier = Modifier
                        .size(53.dp)
                        .clickable(
                            interactionSource = yes_inter,
                            indication = null,
                            onClick = yes
                        ),
                    isPlaying = true,
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever
                )
            }
            // The bottom gap is the largest, so the vertical spacing totals 17 + 20 + 25 = 62 dp
            // around the content.
            Spacer(modifier = Modifier.height(25.dp))

        }

}
