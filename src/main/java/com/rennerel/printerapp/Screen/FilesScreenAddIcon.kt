/*
 * Draws the add button's icon, switching both the image and the size on the premium flag so the
 * icon matches what the click will do. Premium users see the white add image at 40 dp. Everyone
 * else sees the crown image at 25 dp. Both cases use the same white tint and description.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.white

class FilesScreenAddIcon(
    private val premium: Boolean
) {
    @Composable
    operator fun invoke(){
        Icon(
            painter = painterResource(
                if(premium) {
                    R.drawable.add_white_ic
                }else{
                   R.drawable.ic_crown_blue
                }),
            contentDescription = "Add Document Button",
            modifier = Modifier.size(
                if(premium)
                40.dp
                else
                25.dp
            ),
            tint = white,
        )
    }
}
