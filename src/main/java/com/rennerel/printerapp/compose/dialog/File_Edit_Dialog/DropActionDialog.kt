/*
 * Shows the body of a prompt that asks whether to replace or add, in one of two visual styles.
 * DropActionDialog picks the style from designTag, and each style lays out an icon, a question and
 * two equal-width pill buttons. Both layouts hold no state and do not dismiss themselves; a tap
 * only calls the caller's onReplace or onAdd lambda, so closing or acting on the choice is up to
 * those callbacks. The two styles differ only in icon, padding, sizes, fonts and colours.
 */
package com.rennerel.printerapp.compose.dialog.File_Edit_Dialog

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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ui.theme.C_F0F6FF
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor10

/**
 * The check is exact equality with 0, so every other value, including negatives or 2, falls
 * through to VariantDelete; for example, designTag = 1 renders VariantDelete.
 */
@Composable
fun DropActionDialog(
    designTag: Int,
    onReplace: () -> Unit,
    onAdd: () -> Unit,
) {
    if (designTag == 0)
        DefaultDelete(onReplace, onAdd)
    else
        VariantDelete(onReplace, onAdd)
}

/**
 * Layout used for any non-zero designTag: vertical-only padding, with the button row padded on its
 * own, larger 62dp buttons and centred question text.
 */
@Composable
fun VariantDelete(
    onReplace: () -> Unit,
    onAdd: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified makes Icon draw the drawable in its own colours instead of tinting it
        // with the current content colour.
        Icon(
            painter = painterResource(R.drawable.ic_replace_v2),
            contentDescription = "delete dialog icon",
            modifier = Modifier.size(60.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The column only centres the text block; TextAlign.Center also centres each line when the
        // question wraps.
        Text(
            text = stringResource(R.string.do_you_want_to_replace_or_add),
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Each button has weight 1f, so they split what is left after the padding and gap equally.
        // For example, in a 360dp-wide container: 360 − 2×28 = 304, minus the 15dp gap = 289,
        // giving 144.5dp per button.
        Row(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            // clip comes before background and clickable, so both the fill and the press ripple
            // are cut to the pill shape. Moving clip after them would draw a rectangular
            // background and ripple.
            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(C_F0F6FF)
                    .clickable { onReplace.invoke() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.replace),
                    color = MBlackShade,
                    fontSize = 20.sp,
                    fontFamily = medium
                )
            }
            // Same pill as Replace, but a tap calls onAdd.
            Row(
                modifier = Modifier
                    .height(62.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(C_F0F6FF)
                    .clickable { onAdd.invoke() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.add),
                    color = MBlackShade,
                    fontSize = 20.sp,
                    fontFamily = medium
                )
            }
        }
    }
}

/**
 * Layout used when designTag is 0. It uses uniform 21dp padding, a full-width button row with a
 * 10dp gap, 57dp buttons and theme colours.
 */
@Composable
fun DefaultDelete(
    onReplace: () -> Unit,
    onAdd: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_replace),
            contentDescription = "delete dialog icon",
            modifier = Modifier.size(63.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Without textAlign, wrapped lines of the question align to the start edge even though the
        // block itself is centred.
        Text(
            text = stringResource(R.string.do_you_want_to_replace_or_add),
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = semiBold
        )

        Spacer(modifier = Modifier.height(30.dp))

        // With no extra horizontal padding, 300dp of inner width gives (300 − 10) / 2 = 145dp per
        // button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The same modifier order as in VariantDelete keeps the ThemeColor10 fill and the
            // ripple inside the circle shape.
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(ThemeColor10)
                    .clickable { onReplace.invoke() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.replace),
                    color = ThemeColor,
                    fontSize = 16.sp,
                    fontFamily = regular
                )
            }
            // A tap calls onAdd; otherwise this matches the Replace button.
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .weight(1f)
                    .clip(CircleShape)
                    .background(ThemeColor10)
                    .clickable { onAdd.invoke() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.add),
                    color = ThemeColor,
                    fontSize = 16.sp,
                    fontFamily = regular
                )
            }
        }
    }
}
