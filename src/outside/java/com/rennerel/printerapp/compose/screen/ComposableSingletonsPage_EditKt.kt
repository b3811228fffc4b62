/*
 * Holds shared composable lambdas for the page edit screen: 27dp themeColor icons for close, print
 * and done, a themeColor50 scrim for an animated overlay, and two row contents for a delete
 * action. lambda_1, lambda_4 and lambda_6 draw the same close icon, and lambda_3 and lambda_5 draw
 * the same done icon. Each is still its own var, so reassigning one leaves the others unchanged.
 * The scrim needs an AnimatedVisibilityScope receiver and the row contents need a RowScope
 * receiver, so they can only be invoked inside those scopes.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor50

@Suppress("ObjectPropertyName")
internal object `ComposableSingletons$Page_EditKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "Back Button",
            Modifier.size(27.dp),
            tint = themeColor
        )
    }

    /**
     * Uses the topprint_ic drawable with the description print; it is the only print icon in this
     * object.
     */
    internal var lambda_2: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.topprint_ic),
            contentDescription = "print",
            modifier = Modifier.size(27.dp),
            tint = themeColor
        )
    }

    internal var lambda_3: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.done_ic),
            contentDescription = "Item Selection",
            modifier = Modifier.size(27.dp),
            tint = themeColor
        )
    }

    internal var lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "Back Button",
            Modifier.size(27.dp),
            tint = themeColor
        )
    }

    internal var lambda_5: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.done_ic),
            contentDescription = "Item Selection",
            modifier = Modifier.size(27.dp),
            tint = themeColor
        )
    }

    internal var lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "Back Button",
            Modifier.size(27.dp),
            tint = themeColor
        )
    }

    // Full-screen scrim that swallows clicks without a ripple
    internal var lambda_7: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Box(Modifier
                .fillMaxSize()
                .background(color = themeColor50)
                .clickable(interactionSource = remember {
                    // remember keeps the same MutableInteractionSource across recompositions of
                    // the scrim, so a new one is not created each time it recomposes.
                    MutableInteractionSource()
                }, indication = null, onClick = { }))
        }


    /**
     * Lays out the Delete label, a fixed 50dp gap, then a weighted spacer that takes all remaining
     * row width, which pushes the 22dp delete icon to the row's end. For example, in a 300dp row
     * where the label measures 60dp, the weighted spacer gets 300 - 60 - 50 - 22 = 168dp.
     */
    internal var lambda_8: @Composable RowScope.() -> Unit =
        {
            Text(
                "Delete", color = themeColor, fontSize = 17.sp, fontFamily = regular
            )
            Spacer(Modifier.width(50.dp))
            Spacer(Modifier.fillMaxWidth().weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_del),
                contentDescription = "delete",
                modifier = Modifier.size(22.dp),
                tint = themeColor
            )
        }


    /**
     * Has the same content as lambda_8 but is a separate instance, so each delete row can be
     * replaced on its own.
     */
    internal var lambda_9: @Composable RowScope.() -> Unit =
        {
            Text(
                "Delete", color = themeColor, fontSize = 17.sp, fontFamily = regular
            )
            Spacer(Modifier.width(50.dp))
            Spacer(Modifier.fillMaxWidth().weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_del),
                contentDescription = "delete",
                modifier = Modifier.size(22.dp),
                tint = themeColor
            )
        }
}
