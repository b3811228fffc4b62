/*
 * Shows a modal dialog explaining why the camera permission is needed, with a cancel button and an
 * OK button that opens the system's app-details settings page. designTag picks between two visual
 * styles: 0 gives one look, and any other value gives the second look with larger corners, spacing
 * and text. Both buttons and any outside dismissal end by calling onDismiss, so the caller owns
 * the dialog's visibility and must stop composing it.
 */
package com.rennerel.printerapp.compose.DialogComposable

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.exit_no
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mDeleteNo
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColorOld
import com.rennerel.printerapp.ui.theme.white

@Composable
fun CameraPermissionAlertDialog(
    designTag: Int,
    onDismiss: () -> Unit
) {
    // The context is read here during composition because the OK click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Back presses and taps outside the dialog go straight to onDismiss, the same path the cancel
    // button uses.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // With designTag 0 the card gets 15dp corners and 12dp padding; with any other value, for
        // example 1, it gets 25dp corners and 15dp padding.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = white, shape = if (designTag == 0) {
                        RoundedCornerShape(15.dp)
                    } else {
                        RoundedCornerShape(25.dp)
                    }
                )
                .padding(if (designTag == 0) 12.dp else 15.dp), // Outer padding
            horizontalAlignment = Alignment.CenterHorizontally
        ){
           // The vertical gaps also grow with the second style: 5, 12 and 20dp for designTag 0
           // become 12, 20 and 28dp.
           Spacer(modifier = Modifier.height(if (designTag == 0) 5.dp else 12.dp))
            Text(text = stringResource(id = R.string.camera_permission_title),
                color = if (designTag == 0) themeColorOld else Color.Black,
                fontSize = 18.sp,
                fontFamily = bold, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(if (designTag == 0) 12.dp else 20.dp))
            Text(
                text = stringResource(id = R.string.camera_permission_body),
                modifier = Modifier.padding(horizontal = 10.dp),
                color = if (designTag == 0) themeColor else Color.Black,
                fontSize = 15.sp,
                fontFamily = regular,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(if (designTag == 0) 20.dp else 28.dp))
            // Each button carries weight 1f, so the two share the row's width equally after the
            // 10dp spacer between them.
            Row {
                // Cancel only closes the dialog and leaves the permission state untouched.
                Box(modifier = Modifier
                    .clip(if (designTag == 0) RoundedCornerShape(10.dp) else CircleShape)
                    .background(if (designTag == 0) exit_no else mDeleteNo)
                    .fillMaxWidth()
                    .height(50.dp)
                    .weight(1f)
                    .clickNoAnim {onDismiss() }, contentAlignment = Alignment.Center ){
                    Text(text = stringResource(id = R.string.cancel),
                        color = if (designTag == 0) themeColor else mBlackShade,
                        fontSize = if (designTag == 0) 14.sp else 16.sp, fontFamily = regular)
                }

                Spacer(modifier = Modifier.width(10.dp))
                Box(modifier = Modifier
                    .clip(if (designTag == 0) RoundedCornerShape(10.dp) else CircleShape)
                    .background(if (designTag == 0) themeColor else mThemeColor)
                    .fillMaxWidth()
                    .height(50.dp)
                    .weight(1f)
                    .clickNoAnim {
                        // The intent targets the settings screen for the package named in the URI,
                        // where the user can turn on the camera permission by hand.
                        val i = Intent()
                        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        i.data = Uri.fromParts("package", "com.rennerel.printerapp", null)
                        // startActivity runs before onDismiss, so the settings screen is launched
                        // and then the dialog is closed.
                        context.startActivity(i)
                        onDismiss()
                    }, contentAlignment = Alignment.Center){
                    // The OK label is white in both styles because both of its backgrounds are
                    // theme colours rather than the white card.
                    Text(text = stringResource(id = R.string.ok),
                        color = white,
                        fontSize = if (designTag == 0) 14.sp else 16.sp, fontFamily = bold)
                }
            }

        }
    }
}
