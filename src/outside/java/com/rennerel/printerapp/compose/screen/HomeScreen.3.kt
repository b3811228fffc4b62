package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.ui.theme.MBlackShade

// Composables that build the category row and the single item card used on the home screen.

@Composable
fun CategoryV2(content: @Composable RowScope.() -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        content()
    }
    // This gives a 10dp gap below each row, matching the 10dp horizontal spacing between items.
    Spacer(modifier = Modifier.height(10.dp))

}


@Composable
fun RowScope.ItemV2(icon: Int, title: String, enabled: Boolean = true, onClick: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .weight(1f)
            .shadow(
                elevation = 20.dp,
                shape = RoundedCornerShape(16.dp),
                spotColor = MBlackShade.copy(
                    alpha = 0.06f
                ),
            )
            .background(Color.White, RoundedCornerShape(16.dp))
            .clickNoAnim(enabled) {
                onClick.invoke()
            }
    ) {
        Column(
            modifier = Modifier
                .padding(start = 18.dp)
                .align(Alignment.CenterStart),
            Arrangement.Top, Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            // Color.Unspecified keeps the drawable's own colours. Without it, Icon tints the image
            // with the current content colour.
            Icon(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(icon)
                        .build(), contentScale = ContentScale.Fit
                ), contentDescription = "",
                Modifier
                    .size(30.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = title, color = Color.Black, fontSize = 17.sp, fontFamily = bold)

            Spacer(modifier = Modifier.height(16.dp))

        }
        // The arrow sits in the Box's top-right corner, on top of the Column, with 11dp inset from
        // both edges.
        Icon(
            painter = painterResource(id = R.drawable.arrow_v2), contentDescription = "",
            Modifier
                .padding(11.dp)
                .size(12.dp)
                .align(Alignment.TopEnd),
            tint = MBlackShade
        )
    }
}
