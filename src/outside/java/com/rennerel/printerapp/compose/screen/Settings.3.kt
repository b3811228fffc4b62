package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColorOld

@Composable
fun SettingItemV2(icon: Int, text: String, isAppVersion: Boolean=false, onClick: () -> Unit){
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).clickNoAnim{
            onClick.invoke()
        }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ){
        Spacer(Modifier.width(16.dp))
        // Unspecified tint keeps the drawable's own colours.
        Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(22.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(12.dp))
        Text(text, color = Color.Black, fontSize = 16.sp, fontFamily = semiBold)
        // Takes up the leftover width so the version text or arrow sits at the trailing edge.
        Spacer(Modifier.weight(1f))

        // The version row still runs onClick; only the trailing element differs.
        if(isAppVersion){
            val version by remember {
                mutableStateOf("2.5")
            }
            Text(version, color = mThemeColor, fontSize = 12.sp, fontFamily = bold)
        } else {
            Icon(painter = painterResource(R.drawable.ic_leftarrow_v2), contentDescription = "", modifier = Modifier.size(12.dp), tint = themeColorOld)
        }
        Spacer(Modifier.width(13.dp))

    }
    // This spacer sits outside the Row, so it goes into the caller's layout as a 10dp gap after
    // each item.
    Spacer(Modifier.height(10.dp))
}
