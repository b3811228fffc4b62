/*
 * Draws the body of a rating prompt: a heart image, a heading, a request for a five-star review
 * and two full-width actions stacked in one centered column. It holds no state of its own. The
 * caller learns the choice only through the two callbacks, yes for Rate and no for Don't ask
 * again, and decides what each does, including closing anything around it. It draws no dialog
 * window itself, so it shows only where a caller places it.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.noElevation
import com.rennerel.printerapp.ui.theme.blackFont
import com.rennerel.printerapp.ui.theme.dialogBg
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * Each click calls yes or no directly, so repeated taps call the callback again.
 */
@Composable
fun Style18CustomRatingDialog(yes: () ->Unit,no: ()->Unit) {

    // The background is applied before the horizontal padding, so the 35 dp inset falls inside the
    // rounded card and the buttons stop 35 dp from its edges.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(dialogBg, RoundedCornerShape(18.dp))
        .padding(horizontal = 35.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(20.dp))
        // The context is read here because the Coil request builder needs one to load the drawable
        // resource.
        val context = LocalContext.current
        // Coil loads the drawable asynchronously, so the 90 dp box may be blank briefly on first
        // composition.
        Image(
            modifier = Modifier.size(90.dp),
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(data = R.drawable.rate_heart_imoji)
                    .build(), contentScale = ContentScale.Crop
            ),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "Help us grow", color = blackFont, fontSize = 20.sp,fontFamily = bold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(5.dp))
        // This value is inserted into the sentence below, giving "Write us a 5 ⭐️ Review, it will
        // motivate us".
        val addOnSmall = "5 ⭐️"
        Text(text = "Write us a $addOnSmall Review, it will motivate us", color = blackFont, fontSize = 17.sp,fontFamily = medium, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(15.dp))
        // Only the enabled colors show here, since enabled is left at its default of true.
        Button(onClick = {
                        yes()
        }, modifier = Modifier.fillMaxWidth(),
                elevation = ButtonDefaults.noElevation(),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = themeColor,
                    contentColor = Color.White,
                    disabledBackgroundColor = themeColor,
                    disabledContentColor = themeColor
                )) {
            Text("Rate", fontFamily = medium, fontSize = 16.sp, textAlign = TextAlign.Center)
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The TextButton keeps the default text-button colors, so it reads as the secondary choice
        // beside the filled Rate button.
        TextButton(onClick = {
                          no()
        }, modifier = Modifier.fillMaxWidth(),
                elevation = ButtonDefaults.noElevation(),
                shape = RoundedCornerShape(10.dp)
                ) {
            Text("Don't ask again", fontFamily = medium, fontSize = 16.sp, textAlign = TextAlign.Center)
        }
        // This spacer matches the 20 dp spacer at the top, so the content sits evenly in the card.
        Spacer(modifier = Modifier.height(20.dp))
    }

}
