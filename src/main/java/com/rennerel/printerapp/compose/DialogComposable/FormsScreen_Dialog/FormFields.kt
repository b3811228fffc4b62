/*
 * Small building blocks for the form sheet: a black 16sp label above a full-width single-line
 * outlined field, a vertical spacer sized in dp, and a 16sp text block. The field holds no state
 * of its own. Each edit goes to onChange, and the caller must pass the new value back as text for
 * it to show.
 */
package com.rennerel.printerapp.compose.DialogComposable.FormsScreen_Dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// A labelled text field of the form request sheet; the description shows while it is empty.
@Composable
fun FormTextFiled(label: String, description: String, text: TextFieldValue, onChange: (TextFieldValue) -> Unit) {
    Column {
        Text(text = label, color = Color.Black, fontSize = 16.sp)
        OutlinedTextField(
            value = text,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = description) },
            singleLine = true
        )
    }
}

/**
 * Height is read as dp, so 8f gives an 8dp gap.
 */
@Composable
fun SpaceHeight(height: Float) {
    Spacer(modifier = Modifier.height(height.dp))
}

/**
 * Size is fixed at 16sp; colour and font come from the caller.
 */
@Composable
fun BodyContent(text: String, color: Color, fontFamily: FontFamily) {
    Text(text = text, color = color, fontFamily = fontFamily, fontSize = 16.sp)
}
