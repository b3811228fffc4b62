/*
 * Renders the contents of a "delete" menu row as a composable over RowScope: a text label, a fixed
 * 50 dp gap, a weighted spacer that pushes the icon to the row's end, then the icon. A designTag
 * of 0 gives the regular font, theme-colored text and a theme-tinted 22 dp icon. Any other value
 * gives the medium font, black-shade text, a different 24 dp drawable and no tint.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.themeColor

class DeleteMenuItemContent(
    private val designTag: Int
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        val str = stringResource(id = R.string.delete)
        val font = if (designTag == 0) {
            regular
        } else {
            medium
        }
        Text(
            text = str,
            color = if (designTag == 0) {
                themeColor
            } else {
                mBlackShade
            },
            fontSize = 18.sp,
            fontFamily = font
        )
        Spacer(modifier = Modifier.width(50.dp))
        // The weight modifier exists only inside RowScope, so the passed rowScope is the receiver
        // here. With weight 1f, the spacer takes all the width left after the label and the fixed
        // gap.
        Spacer(modifier = with(rowScope) {
            Modifier
                .fillMaxWidth()
                .weight(1f)
        })
        Icon(
            painter = painterResource(
                id = if (designTag == 0) {
                    R.drawable.ic_del
                } else {
                    R.drawable.ic_delete_dd_v2
                }
            ),
            contentDescription = "delete",
            modifier = Modifier.size(if (designTag == 0) 22.dp else 24.dp),
            tint = if (designTag == 0) {
                themeColor
            } else {
                // Unspecified leaves the drawable's own colors as they are.
                Color.Unspecified
            }
        )
    }
}
