/*
 * Shows an exit-confirmation dialog in a Compose Dialog window and picks one of two layouts from
 * an integer tag. ExitDialog owns the window and its dismiss handling. DefaultExit and VariantExit
 * only draw a title, a message and a Yes/No pair, and call the two callbacks they are given. No
 * state is kept here: the dialog stays on screen for as long as the caller keeps composing
 * ExitDialog, so the caller must stop composing it inside onExit or onDismiss to close it.
 */
package com.rennerel.printerapp.compose.dialog.Dashboard_Dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.Exit_no
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MSkipBG
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.NewHomeScreenBG
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColorOld
import com.rennerel.printerapp.ui.theme.White

/**
 * Only a designTag of exactly 0 gives the default layout. Any other value, such as 1, 2 or -1,
 * falls to the else branch and shows VariantExit.
 */
@Composable
fun ExitDialog(designTag: Int,onExit: () -> Unit, onDismiss: () -> Unit) {

    // Dialog calls onDismissRequest on a back press or a tap outside the card. Passing onDismiss
    // here makes those gestures behave like the No button, so onDismiss can be reached in three
    // ways while onExit is reached only through Yes.
    Dialog(onDismissRequest = onDismiss) {
        // designTag selects which dialog layout is shown
        if (designTag==0){
            DefaultExit(onExit, onDismiss)
        }else{
            VariantExit(onExit, onDismiss)
        }
    }
}

/**
 * Rounded card on NewHomeScreenBG with a logo tile above the text. Yes comes first in the row and
 * No second, the reverse of DefaultExit, and both buttons use clickNoAnim rather than clickable.
 */
@Composable
fun VariantExit(onExit: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NewHomeScreenBG, shape = RoundedCornerShape(25.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // Modifiers apply in order: the shadow is set up before the white background so it sits
        // behind the tile, and padding comes last so the drawable is inset 5dp inside the 70dp
        // tile. Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(
            painter = painterResource(R.drawable.eprint_logo_line_v2),
            contentDescription = "",
            modifier = Modifier
                .size(70.dp)
                .shadow(
                    elevation = 20.dp,
                    shape = RoundedCornerShape(15.dp),
                    spotColor = MBlackShade.copy(0.06f)
                )
                .background(Color.White, RoundedCornerShape(15.dp))
                .padding(5.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = stringResource(id = R.string.are_you_sure),
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = bold
        )

        Spacer(modifier = Modifier.height(14.dp))

        Text(
            text = stringResource(id = R.string.do_you_want_to_exit_app),
            color = Color.Black,
            fontSize = 17.sp,
            fontFamily = regular
        )

        Spacer(modifier = Modifier.height(28.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // clip(CircleShape) comes before background so the fill is cut to a pill; swapping the
            // two would paint an unclipped rectangle. weight(1f) on both buttons splits the width
            // left after the 7dp spacer evenly: a 300dp row leaves 293dp, about 146.5dp per
            // button.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MThemeColor)
                    .fillMaxWidth()
                    .height(57.dp)
                    .weight(1f)
                    .clickNoAnim { onExit() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.yes),
                    color = White,
                    fontSize = 18.sp,
                    fontFamily = bold
                )
            }

            Spacer(modifier = Modifier.width(7.dp))

            // This button calls the same onDismiss as a back press or an outside tap, so it needs
            // no handling of its own.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MSkipBG)
                    .fillMaxWidth()
                    .height(57.dp)
                    .weight(1f)
                    .clickNoAnim { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.no),
                    color = MThemeColor,
                    fontSize = 18.sp,
                    fontFamily = regular
                )
            }
        }
    }
}

/**
 * White card with square-ish buttons of 10dp corner radius. No is on the left and Yes on the
 * right, and both use clickable, which draws the standard press indication on the clipped shape.
 */
@Composable
fun DefaultExit(onExit: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(White, shape = RoundedCornerShape(15.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = stringResource(id = R.string.are_you_sure),
            color = ThemeColorOld,
            fontSize = 18.sp,
            fontFamily = bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(id = R.string.do_you_want_to_exit_app),
            color = ThemeColor,
            fontSize = 15.sp,
            fontFamily = regular,
        )

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // clip comes before background and clickable, so both the fill and the touch feedback
            // follow the 10dp rounded shape.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Exit_no)
                    .fillMaxWidth()
                    .height(50.dp)
                    .weight(1f)
                    .clickable { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                // No fontSize is passed to either button label, so both take the size from the
                // ambient text style rather than a fixed value.
                Text(
                    text = stringResource(id = R.string.no),
                    color = ThemeColor,
                    fontFamily = regular
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // Same width split as VariantExit with a 10dp gap: a 300dp row gives each button
            // 145dp.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(ThemeColor)
                    .fillMaxWidth()
                    .height(50.dp)
                    .weight(1f)
                    .clickable { onExit() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.yes),
                    color = White,
                    fontFamily = bold
                )
            }
        }
    }
}
