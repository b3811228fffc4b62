/*
 * Draws a list of feature rows for a lazy list: each premiumAccess entry becomes a row with a 32
 * dp image from its drawable and its string beside it in themeColor. PremiumAccessList is itself a
 * (LazyListScope) -> Unit, so an instance can be handed straight to a lazy column as its content.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.screen.PremiumScreen.premiumAccess
import com.rennerel.printerapp.ui.theme.themeColor

class PremiumAccessList(private val list: SnapshotStateList<premiumAccess>) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Rows are created by index and read from list on each composition, so an empty list adds
        // no rows and changes to the state list re-run them.
        lazyColumn.items(list.size) { i ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(list[i].drawable),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(text = list[i].string,
                    color = themeColor, fontSize = 18.sp,
                    fontWeight = FontWeight.Thin, fontFamily = bold)
            }
        }
    }
}
