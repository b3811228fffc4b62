package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

// Asks whether to download the PDF a web page links to.
@Composable
fun DownloadDocumentDialogContent(designTag: Int, onDownload: () -> Unit, onDismiss: () -> Unit) {
    val color = if (designTag == 0) themeColor else mThemeColor
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(20.dp)
    ) {
        Text("Download this document?", color = color, fontSize = 18.sp, fontFamily = bold)
        Spacer(Modifier.height(20.dp))
        Row {
            OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.cancel), color = color)
            }
            Spacer(Modifier.width(10.dp))
            Button(onClick = onDownload, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(backgroundColor = color)) {
                Text("Download", color = Color.White)
            }
        }
    }
}
