/*
 * Builds a card that asks the user to rate the app. It shows a heart image loaded asynchronously
 * from a drawable, then a headline and a prompt read from string resources, then a filled "Yes"
 * button and a plain "Not Now" text button. The composable keeps no state. Each button passes its
 * click straight to the callback it was given.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
 * Closing the dialog or acting on the answer is up to the caller through `yes` and `no`;
 * recomposition alone never invokes them.
 */
@Composable
fun Style18CustomRatingDialog(
    yes: () -> Unit,
    no: () -> Unit
) {

    // The background is applied before the padding, so the 18dp rounded panel spans the full width
    // while the 35dp inset only narrows the content. Vertical padding is zero because the Spacers
    // supply the top and bottom gaps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = dialogBg,
                shape = RoundedCornerShape(18.dp)
            )
            .padding(horizontal = 35.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(20.dp))
        // `ImageRequest.Builder` needs a `Context`, and reading `LocalContext` here takes the one
        // from the current composition.
        val context = LocalContext.current
        // The drawable id is loaded through Coil instead of `painterResource`. `ContentScale.Crop`
        // fills the 90dp square and trims the image if its aspect ratio differs.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(R.drawable.rate_heart_imoji)
                    .build(),
                contentScale = ContentScale.Crop
            ),
            contentDescription = "",
            modifier = Modifier.size(90.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.help_us_grow),
            color = blackFont,
            fontSize = 20.sp,
            fontFamily = bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = stringResource(R.string.write_us_a_5_review_it_will_motivate_us),
            color = blackFont,
            fontSize = 17.sp,
            fontFamily = medium,
            textAlign = TextAlign.Center
        )
        // With 5dp under the headline and 15dp here, the two texts stay close together and apart
        // from the buttons.
        Spacer(modifier = Modifier.height(15.dp))

        Button(
            onClick = yes,
            modifier = Modifier
                .fillMaxWidth(),
            elevation = ButtonDefaults.noElevation(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = themeColor,
                contentColor = Color.White,
                disabledBackgroundColor = themeColor,
                disabledContentColor = themeColor
            )
        ) {
            Text(
                text = "Yes",
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = bold,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // `TextButton` draws no filled background, so "Not Now" looks secondary to the themed Yes
        // button. Giving it full width keeps it the same width as Yes.
        TextButton(
            onClick = no,
            modifier = Modifier
                .fillMaxWidth(),
            elevation = ButtonDefaults.noElevation(),
            shape = RoundedCornerShape(10.dp),

            ) {
            Text(
                text = "Not Now",
                color = blackFont,
                fontSize = 16.sp,
                fontFamily = bold,
                textAlign = TextAlign.Center
            )
        }
        // This 20dp matches the top Spacer, since the column has no vertical padding of its own.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
