/*
 * Draws a rating prompt card as a composable: a vertical column on the dialog background holds an
 * emoji image, a centered question and a row of two equal-width buttons. The caller supplies both
 * outcomes as callbacks, with the left button running no and the right one running yes. The
 * composable keeps no state of its own, so showing, hiding and anything that follows a tap are up
 * to the caller.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.noElevation
import com.rennerel.printerapp.ui.theme.blackFont
import com.rennerel.printerapp.ui.theme.dialogBg
import com.rennerel.printerapp.ui.theme.fontBlack2
import com.rennerel.printerapp.ui.theme.themeColor

@Composable
fun Style1CustomRatingDialog(yes: () -> Unit, no: () -> Unit) {
    // Background is applied before padding, so the rounded 18.dp fill spans the full given width
    // while the 25.dp horizontal padding only insets the contents.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(dialogBg, shape = RoundedCornerShape(18.dp))
            .padding(horizontal = 25.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {

        // The padding is horizontal only, so this spacer and the matching one at the bottom give
        // the card its 25.dp vertical margins.
        Spacer(modifier = Modifier.height(25.dp))
        // scale(1.3f) enlarges the drawn image to about 104.dp while its layout slot stays 80.dp,
        // so the picture can spill past its slot into the spacer above and the text below.
        Image(
            painter = painterResource(id = R.drawable.heart_eye_emoji),
            contentDescription = "",
            modifier = Modifier
                .size(80.dp)
                .scale(1.3f),
        )
        Text(
            text = stringResource(id = R.string.how_is_app_working_for_you),
            color = blackFont,
            fontSize = 20.sp,
            fontFamily = bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Both buttons take weight(1f), so the width left after the 15.dp gap splits evenly; for
        // example a 300.dp row gives each button 142.5.dp.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(15.dp)) {

            // The dismissive choice is white with its label colored by the fontBlack2 content
            // color, and a tap calls no.
            Button(
                onClick = { no() },
                elevation = ButtonDefaults.noElevation(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = fontBlack2,
                    disabledBackgroundColor = Color.White,
                    disabledContentColor = Color.White,
                ),
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(10.dp),
                content = { Text(
                    text = stringResource(id = R.string.not_really),
                    fontSize = 16.sp
                ) }
            )


            // The positive choice is filled with themeColor, and its label sets Color.White
            // directly, overriding the button's content color.
            Button(
                onClick = { yes() },
                elevation = ButtonDefaults.noElevation(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = themeColor,
                    contentColor = Color.White,
                    disabledBackgroundColor = themeColor,
                    disabledContentColor = themeColor,
                ),
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(10.dp),
                content = { Text(
                    text = stringResource(id = R.string.rate_us),
                    color = Color.White,
                    fontSize = 16.sp
                ) }
            )
        }

        Spacer(modifier = Modifier.height(25.dp))
    }
}
