/*
 * Holds three shared composable lambdas for the draw screen, all tinted with themeColor: a Draw
 * title in 18sp, a 27dp close icon and a 27dp done icon. Callers read these through the singleton,
 * so a reassignment of any var is seen by every later reader.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColor

@Suppress("ObjectPropertyName")
internal object `ComposableSingletons$DrawKt` {
    /**
     * The FontFamily is built from the sfprodisplayregular font resource inside the lambda. The
     * title is a literal rather than a string resource, so it is not localized.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            "Draw", color = themeColor, fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.sfprodisplayregular))
        )
    }

    internal var lambda_2: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "Back Button",
            Modifier.size(27.dp),
            tint = themeColor
        )
    }

    /**
     * The modifier is passed by name here, while lambda_2 passes it as the third positional
     * argument, which Icon also takes as its modifier.
     */
    internal var lambda_3: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.done_ic),
            contentDescription = "center align",
            modifier = Modifier.size(27.dp),
            tint = themeColor
        )
    }
}
