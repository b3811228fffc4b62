/*
 * Supplies lazy-list content that renders one row per string in the given list, each row pairing a
 * small circular icon with the text in the theme colour. Because the class is itself a function of
 * LazyListScope, an instance can be passed directly wherever a lazy list's content lambda is
 * expected.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.themeColorOld

internal class ThirdVariantPremiumAccessList(private val premiumAccessList: List<String>) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // items(count) passes the row index as it, which is used to read the matching string, so
        // an empty list produces no rows.
        lazyListScope.items(premiumAccessList.size) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Modifier order matters here: the circle background fills the whole 18dp before
                // the 3dp padding is applied, so the drawable is inset inside the filled circle.
                Icon(
                    modifier = Modifier
                        .size(18.dp)
                        .background(shape = CircleShape, color = themeColorOld)
                        .padding(3.dp),
                    painter = painterResource(id = R.drawable.donesm_ic),
                    contentDescription = "",
                    tint = Color.White
                )
                Text(
                    text = premiumAccessList[it],
                    color = themeColorOld,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Thin, fontFamily = bold
                )
            }
        }
    }

}
