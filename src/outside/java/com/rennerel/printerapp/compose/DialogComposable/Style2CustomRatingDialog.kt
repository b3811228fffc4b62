/*
 * Draws a rating prompt card as a vertical column holding an illustration, a title, a message and
 * two full-width buttons. It keeps no state of its own. Tapping RATE runs the caller's yes lambda
 * and tapping EXIT runs no, so showing or hiding the card and whatever follows a tap are left to
 * those callbacks. Every child is centred horizontally and separated from the next by a fixed
 * spacer.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
 * Each button calls its lambda once per tap, and neither lambda takes an argument. The composable
 * does not hide itself after a click, so the caller must stop composing it.
 */
@Composable
fun Style2CustomRatingDialog(yes: () -> Unit, no: () -> Unit) {
    // Background comes before padding, so the rounded 18dp fill spans the full width and the 35dp
    // inset only narrows the content.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(
            color = dialogBg,
            shape = RoundedCornerShape(18.dp)
        )
        .padding(horizontal = 35.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The padding modifier is horizontal only, so this spacer and the closing 20dp one give
        // the top and bottom margins.
        Spacer(modifier = Modifier.height(20.dp))

        // The image is drawn at a fixed 90dp square, whatever the drawable's own size.
        Image(painter = painterResource(id = R.drawable.heart_finger),
            contentDescription = "",
            modifier = Modifier.size(size = 90.dp))

        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "Help Us Grow",
            fontSize = 20.sp,
            fontFamily = bold,
            color = blackFont,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(5.dp))

        // A 25sp line height on 17sp text adds about 8sp between lines when the centred message
        // wraps inside the 35dp-inset width.
        Text(
            text = """Please write us 5 ⭐️ Review, it would motivate us 😊""",
            fontSize = 17.sp,
            fontFamily = medium,
            color = blackFont,
            textAlign = TextAlign.Center,
            lineHeight = 25.sp
        )

        Spacer(modifier = Modifier.height(15.dp))

        // The disabled colours apply only when enabled is false. Here enabled keeps its default of
        // true, so only backgroundColor and contentColor are ever shown.
        Button(
            onClick = {yes()},
            modifier = Modifier.fillMaxWidth(),
            elevation = ButtonDefaults.noElevation(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = themeColor,
                contentColor = Color.White,

                disabledBackgroundColor = themeColor,
                disabledContentColor = themeColor
            )
        ) {
            Text(text = "RATE", fontFamily = bold, fontSize = 16.sp)
        }

        // This 10dp gap is smaller than the 15dp gap above RATE, so the two buttons sit closer to
        // each other than to the message.
        Spacer(modifier = Modifier.height(10.dp))

        // EXIT uses a white fill with fontBlack2 text, so it reads as the secondary action next to
        // the themeColor-filled RATE button.
        Button(
            onClick = { no() },
            modifier = Modifier.fillMaxWidth(),
            elevation = ButtonDefaults.noElevation(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = fontBlack2,

                disabledBackgroundColor = Color.White,
                disabledContentColor = Color.White
            )
        ) {
            Text(text = "EXIT", fontFamily = bold, fontSize = 16.sp)
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}
