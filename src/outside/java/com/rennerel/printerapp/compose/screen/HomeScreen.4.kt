package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColorOld

// A category title followed by a row of two buttons.
@Composable
fun ColumnScope.CategoryView(
    categoryTitle: String,
    primaryButtonIcon: Int,
    primaryButtonText: String,
    primaryButtonOnClick: () -> Unit,
    secondButtonIcon: Int,
    secondButtonText: String,
    secondButtonOnClick: () -> Unit,
) {
    // The 13dp above the title matches the 13dp top padding on the row below it.
    Spacer(modifier = Modifier.height(13.dp))
    val sfProBold = Font(R.font.sfprodisplaybold).toFontFamily()
    // The ColumnScope receiver is what allows align(Alignment.Start) on the title, so this view
    // can only be called inside a Column.
    Text(
        text = categoryTitle,
        modifier = Modifier
            .padding(start = 5.dp)
            .align(Alignment.Start),
        color = themeColorOld,
        fontSize = 17.sp,
        fontFamily = sfProBold,
    )
    Row(
        modifier = Modifier.padding(top = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The primary button always sits first, at the start edge, because the row uses
        // Arrangement.Start.
        Buttons(
            primaryButtonIcon, primaryButtonText, primaryButtonOnClick
        )
        // A fixed 14dp gap separates the two buttons.
        Spacer(modifier = Modifier.width(14.dp))
        Buttons(
            secondButtonIcon, secondButtonText, secondButtonOnClick
        )
    }
}
