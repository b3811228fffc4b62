/*
 * Shows a bottom-anchored alert card over the screen, with a fixed alert title, a caller-supplied
 * message and one OK button whose tap calls the dismiss callback. MaxDocAlertDialog owns the
 * full-screen layer and picks one of two card layouts by designTag. The two layouts have the same
 * structure and differ only in corner shape, sizes, spacing and colors. No state is kept here, so
 * the caller decides when the dialog shows and must stop composing it from onDismiss for it to
 * close.
 */
package com.rennerel.printerapp.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor10
import com.rennerel.printerapp.ui.theme.ThemeColorOld

/**
 * subTitle becomes the body text, and onDismiss runs only from the OK button; the backdrop's click
 * handler is empty, so tapping outside the card does not dismiss.
 */
@Composable
fun MaxDocAlertDialog(
    designTag : Int,
    subTitle : String,
    onDismiss: () -> Unit
){
    // zIndex 20 draws this layer above lower-z siblings in the same parent, and fillMaxSize with
    // an empty click handler spreads it over the parent so the card lands at the bottom center.
    Box(
        modifier = Modifier
            .zIndex(20f)
            .fillMaxSize()
            .clickNoAnim{},
        contentAlignment = Alignment.BottomCenter

    ) {
        // Only the value 0 picks the default card; any other value, for example 1 or -1, picks the
        // variant.
        if (designTag == 0) {
            DefaultMaxDocAlert(subTitle, { onDismiss() })
        } else {
            //CHECK FOR VARIENT ONE
            VariantMaxDocAlert(subTitle, { onDismiss() })
        }
    }
}

/**
 * Variant layout with only the top corners rounded, larger text and MThemeColor for the icon tint
 * and button.
 */
@Composable
fun VariantMaxDocAlert(
    subTitle: String,
    onDismiss: () -> Unit
) {
    // The 4dp padding before background leaves a margin outside the white card, and the padding
    // after it spaces the content inside; swapping the order would move the margin inside the
    // card.
    Column(
        Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .clickNoAnim {
                //BLOCK THE BG CLICK
            }
            .background(
                Color.White,
                RoundedCornerShape(
                    topStart = 30.dp,
                    topEnd = 30.dp
                )
            )
            .padding(
                horizontal = 28.dp,
                vertical = 30.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // The 10dp padding comes after the 60dp size and circle background, so the glyph is drawn
        // in the inner 40dp of the tinted circle.
        Icon(
            painterResource(R.drawable.alertsign_ic),
            "delete dialog icon",
            modifier = Modifier
                .size(60.dp)
                .background(ThemeColor10, CircleShape)
                .padding(10.dp),
            tint = MThemeColor
        )

        Spacer(Modifier.height(20.dp))

        Text(
            stringResource(R.string.alert),
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = bold
        )

        Spacer(Modifier.height(10.dp))

        Text(
            subTitle,
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = regular,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(25.dp))

        // clip comes before background so the fill is a pill shape rather than a rectangle, and
        // the whole 62dp-high row, not just the OK text, takes the tap.
        Row(
            modifier = Modifier
                .height(62.dp)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(MThemeColor)
                .clickable { onDismiss() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.ok),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = bold
            )
        }

    }
}

/**
 * Default layout for designTag 0, a card with all four corners rounded, smaller text and colors
 * from ThemeColor and ThemeColorOld.
 */
@Composable
fun DefaultMaxDocAlert(
    subTitle: String,
    onDismiss: () -> Unit
) {
    // The empty clickable with a remembered interaction source and null indication takes taps on
    // the card without showing any press ripple.
    Column(
        Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                //BLOCK THE BG CLICK
            }
            .background(
                Color.White,
                RoundedCornerShape(
                    15.dp
                )
            )
            .padding(21.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // Same sizing rule as the variant: 63dp minus 10dp padding on each side leaves a 43dp
        // glyph.
        Icon(
            painterResource(R.drawable.alertsign_ic),
            "delete dialog icon",
            modifier = Modifier
                .size(63.dp)
                .background(ThemeColor10, CircleShape)
                .padding(10.dp),
            tint = ThemeColor
        )

        Spacer(Modifier.height(15.dp))

        Text(
            stringResource(R.string.alert),
            color = ThemeColorOld,
            fontSize = 20.sp,
            fontFamily = bold
        )

        Spacer(Modifier.height(10.dp))

        Text(
            subTitle,
            color = ThemeColor,
            fontSize = 16.sp,
            fontFamily = regular,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(20.dp))

        // Same pill button as the variant, 57dp high and filled with ThemeColor; its tap is the
        // only path to onDismiss.
        Row(
            modifier = Modifier
                .height(57.dp)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(ThemeColor)
                .clickable { onDismiss() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.ok),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = bold
            )
        }

    }
}
