/*
 * Draws a rounded card containing a centered image, a heading, a body text and two full-width
 * buttons stacked top to bottom. Each button's click goes straight to one of the two callbacks the
 * caller passes in. The composable keeps no state and does not close itself, so whatever follows a
 * click, including hiding any surrounding dialog, is up to those lambdas.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.noElevation
import com.rennerel.printerapp.ui.theme.blackFont
import com.rennerel.printerapp.ui.theme.dialogBg
import com.rennerel.printerapp.ui.theme.fontBlack2
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * yes runs when the upper, theme-colored button is tapped, and no runs for the lower, white one;
 * neither call is wrapped or guarded.
 */
@Composable
fun Style2CustomRatingDialog(yes : ()->Unit,no : ()->Unit) {
    // Background comes before padding in the chain, so the rounded dialogBg fill spans the full
    // width while the 35dp horizontal padding only insets the children. Swapping the two would
    // shrink the fill to the padded area.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(
            dialogBg, RoundedCornerShape(18.dp)
        )
        .padding(horizontal = 35.dp), horizontalAlignment = Alignment.CenterHorizontally
    , verticalArrangement = Arrangement.Center
    ) {
        // Pairs with the 20dp spacer at the bottom so the content has equal space above and below.
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
        // The empty contentDescription gives accessibility services no label for this image.
        Image(painter = painterResource(id = R.drawable.heart_finger),
        modifier = Modifier.size(90.dp), contentDescription = "")

        Spacer(modifier = Modifier.height(15.dp))

        Text(text = stringResource(id = R.string.help_us_grow), color = blackFont, fontSize = 20.sp
            , fontFamily = bold, textAlign = TextAlign.Center)

        Spacer(modifier = Modifier.height(5.dp))
        // A 25sp lineHeight on 17sp text adds space between wrapped lines, and centered alignment
        // keeps each wrapped line centered in the padded column.
        Text(text = stringResource(id = R.string.please_write_us_5_review_it_would_motivate_us), color = blackFont, fontSize = 17.sp
            , fontFamily = medium, textAlign = TextAlign.Center
                , lineHeight = 25.sp)


        Spacer(modifier = Modifier.height(15.dp))

        // enabled keeps its default, so this call never uses the disabled entries in buttonColors.
        Button(onClick = yes
            ,
            modifier = Modifier.fillMaxWidth(),
            elevation = ButtonDefaults.noElevation(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = themeColor, contentColor = Color.White
                , disabledBackgroundColor = themeColor, disabledContentColor = themeColor
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.yes_of_course),
                    modifier = Modifier.padding(4.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = medium
                )
            }

        )

        Spacer(modifier = Modifier.height(10.dp))
        // Uses the same width, shape and elevation as the first button so the two line up; only
        // the colors differ.
        Button(onClick = no,
            modifier = Modifier.fillMaxWidth(),
            elevation = ButtonDefaults.noElevation(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White, contentColor = fontBlack2
                , disabledBackgroundColor = Color.White, disabledContentColor = Color.White
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.no),
                    modifier = Modifier.padding(4.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = medium
                )
            }

        )

        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }
}
