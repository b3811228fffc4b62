/*
 * Draws the feedback sheet: a header with its title and close icon, a single-line title field, a
 * 120dp message field and a full-width send button. Both texts live in MutableStates owned by the
 * caller, so they survive recomposition and the caller can read or reset them. The send click
 * handler is built by DismissAndSaveFeedback from the dismiss callback, the scope, the form,
 * Firestore, both texts and the context.
 */
package com.rennerel.printerapp.compose.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.dataclass.FormsDataClass
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.CoroutineScope

// The feedback sheet: a title and a message; send is enabled once both are filled.
@Composable
fun FeedbackDialogContent(
    designTag: Int,
    onDismiss: () -> Unit,
    titleText: MutableState<TextFieldValue>,
    feedbackText: MutableState<TextFieldValue>,
    scope: CoroutineScope,
    formData: FormsDataClass,
    db: FirebaseFirestore,
    context: Context
) {
    // designTag 0 picks themeColor and any other value picks mThemeColor; this one colour tints
    // the title, the close icon and the send button.
    val color = if (designTag == 0) themeColor else mThemeColor
    // White background with only the top corners rounded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.feedback), Modifier.weight(1f), color = color, fontSize = 20.sp, fontFamily = bold)
            Icon(painterResource(R.drawable.close_ic), "Close", Modifier.size(24.dp).clickable(onClick = onDismiss), tint = color)
        }
        Spacer(Modifier.height(10.dp))
        // Each keystroke writes the new value back into the caller's state; without that write the
        // field would not change.
        OutlinedTextField(titleText.value, { titleText.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("Title") }, singleLine = true)
        Spacer(Modifier.height(10.dp))
        // Fixed 120dp height and not single-line, so longer text wraps and scrolls inside the
        // field.
        OutlinedTextField(feedbackText.value, { feedbackText.value = it }, Modifier.fillMaxWidth().height(120.dp), placeholder = { Text("Feedback") })
        Spacer(Modifier.height(15.dp))
        // DismissAndSaveFeedback runs during composition and returns the click lambda, so it is
        // rebuilt on every recomposition; enabled requires at least one character in each field.
        Button(
            onClick = DismissAndSaveFeedback(onDismiss, scope, formData, db, titleText, feedbackText, context),
            modifier = Modifier.fillMaxWidth(),
            enabled = titleText.value.text.isNotEmpty() && feedbackText.value.text.isNotEmpty(),
            colors = ButtonDefaults.buttonColors(backgroundColor = color)
        ) {
            Text("Send", color = Color.White, fontFamily = bold)
        }
    }
}
