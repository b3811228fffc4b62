/*
 * Shows a modal dialog that asks for a file name and saves it through UriViewModel.saveInAppFile.
 * Each edit is filtered as it is typed, so the field only ever holds an accepted name. The
 * keyboard Done action and the Save button run the same save flow on the IO dispatcher, using the
 * trimmed name. On success the flow shows a short toast on the main thread and calls onClick to
 * close the dialog. On failure it writes a MANAGE_TOAST value into shared state, which
 * SetToastByTag shows as a message on the next recomposition and then resets to None.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.SToast
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.documentNameStyle
import com.rennerel.printerapp.ui.theme.documentNameStyle_v2
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mDeleteNo
import com.rennerel.printerapp.ui.theme.mMoreOption
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor10
import com.rennerel.printerapp.ui.theme.themeColor5
import com.rennerel.printerapp.ui.theme.themeColorOld
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.widget.Toast

/**
 * designTag 0 selects one set of sizes, colors and shapes, and any other value selects the second
 * set. onClick closes the dialog: it runs on outside dismissal, on Cancel, and after a save that
 * succeeds.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SaveInAppDialog(designTag: Int,viewModel: UriViewModel, onClick:()->Unit) {
    // Holds a TextFieldValue, the text plus its selection, starting empty. Because it is
    // remembered, a recomposition keeps the typed text, but reopening the dialog starts from an
    // empty field again.
    val enterFileName = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Attached to the BasicTextField below, so the effect at entry can put the cursor there and
    // raise the keyboard.
    val requester = remember { FocusRequester() }
// Save coroutines are launched from this scope, which is tied to the dialog's place in
// composition.
val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

      // Keyed on Unit, so it runs once each time the dialog enters composition. The short delay
      // gives the dialog window time to lay out the field, so the focus request finds the attached
      // focusRequester.
      LaunchedEffect(Unit) {
          delay(100)
        requester.requestFocus()
    }

    // None means no message is pending. The save flows set an error value here, and SetToastByTag
    // turns it into a message and clears it.
    val setToast = remember { mutableStateOf(MANAGE_TOAST.None) }
    SetToastByTag(setToast)

    // A back press or a tap outside the dialog closes it without saving, the same as Cancel.
    Dialog(onDismissRequest = { onClick() }) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(if (designTag == 0) 20.dp else 25.dp))
                .background(Color.White)
                .padding(horizontal = if (designTag == 0) 15.dp else 20.dp,vertical = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.save_file),
                color = if (designTag == 0) themeColorOld else Color.Black,
                fontSize = if (designTag == 0) 21.sp else 24.sp,
                fontFamily = if (designTag == 0) bold else semiBold
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Name input row: a label, a thin vertical divider, then the text field, which takes
            // the remaining width through weight(1f).
            Row(
                modifier = Modifier
                    .height(if (designTag == 0) 57.dp else 62.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(if (designTag == 0) 10.dp else 16.dp))
                    .background(if (designTag == 0) themeColor5 else mMoreOption),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = stringResource(id = R.string.name),
                    color = if (designTag == 0) themeColorOld else mBlackShade,
                    fontSize = if (designTag == 0) 15.sp else 16.sp,
                    fontFamily = regular,
                )

                Spacer(modifier = Modifier.width(10.dp))

                Divider(
                    modifier = Modifier
                        .padding(top = 13.dp, bottom = 13.dp)
                        .fillMaxHeight()
                        .width(1.dp),
                    thickness = 1.dp
                )

                Spacer(modifier = Modifier.width(10.dp))

                // onValueChange drops the whole edit if the new text is longer than 50 characters
                // or contains any of / \ : * ? " < > |. The field then keeps its previous value.
                // For example, pasting "a/b" changes nothing, and a 51st typed character is never
                // added.
                BasicTextField(
                    value = enterFileName.value,
                    onValueChange = { newText ->
                        if (newText.text.length <= 50 && newText.text.none { it == '/' || it == '\\' || it == ':' || it == '*' || it == '?' || it == '"' || it == '<' || it == '>' || it == '|' }) {
                            // Only accepted edits reach state, so the field never holds a
                            // forbidden character.
                            enterFileName.value = newText
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .focusRequester(requester),
                    textStyle = if (designTag == 0) documentNameStyle else documentNameStyle_v2,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        coroutineScope.launch(Dispatchers.IO) {
                            // Whitespace-only input counts as empty and leads to EnterNameError.
                            // The name is trimmed before saving, so "  report " is saved as
                            // "report".
                            if (enterFileName.value.text.trim().isNotEmpty()) {
                                // saveInAppFile returns a Boolean. false leads to
                                // InvalidNameError, which SetToastByTag shows as the message that
                                // a file with the same name already exists.
                                val value =viewModel.saveInAppFile(enterFileName.value.text.trim(), context)
                                if (value){
                                    // Toast.makeText must run on a Looper thread, so the coroutine
                                    // switches to Main just to show the success toast.
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(context, context.getString(R.string.Saved_successfully), Toast.LENGTH_SHORT).show()
                                    }
                                    // Closes the dialog once the file has been saved.
                                    onClick.invoke()
                                } else{
                                    setToast.value = MANAGE_TOAST.InvalidNameError
                                }
                            } else {
                                setToast.value = MANAGE_TOAST.EnterNameError
                            }
                        }
                    }),
                    singleLine = true,
                    cursorBrush = SolidColor(if (designTag == 0) Color.Black else mBlackShade),

                    decorationBox = { innerTextField ->
                        TextFieldDefaults.TextFieldDecorationBox(
                            value = if (enterFileName.value.text.isEmpty()) "" else enterFileName.value.text,
                            visualTransformation = VisualTransformation.None,
                            innerTextField = innerTextField,
                            singleLine = true,
                            enabled = true,
                            isError = false,
                            interactionSource = remember {
                                // Remembered so the decoration box keeps the same interaction
                                // source across recompositions.
                                MutableInteractionSource()
                            },
                            placeholder = {
                                Text(
                                    text = stringResource(id = R.string.enter_name),
                                    style = if (designTag == 0) documentNameStyle else documentNameStyle_v2,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            },
                            contentPadding = PaddingValues(all = 0.dp)
                        )
                    }
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            Spacer(modifier = Modifier.height(10.dp))

           // With designTag 0 a full-width line separates the field from the buttons, and with any
           // other value there is only extra space.
           if (designTag == 0) Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp) else Spacer(modifier = Modifier.height(5.dp))

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(if (designTag == 0) 15.dp else 10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Save button. While the trimmed name is empty, it is drawn at 0.7 alpha and
                // clickable is disabled, so a tap does nothing.
                Row(
                    modifier = Modifier
                        .height(57.dp)
                        .weight(1f)
                        .clip(if (designTag == 0) RoundedCornerShape(11.dp) else CircleShape)
                        .alpha(if (enterFileName.value.text.trim().isEmpty()) 0.7f else 1f)
                        .background(if (designTag == 0) themeColor else mThemeColor)
                        .clickable(enabled = enterFileName.value.text.trim().isNotEmpty(), onClick ={
                            coroutineScope.launch(Dispatchers.IO) {
                                // Repeats the keyboard Done flow step by step: it checks the
                                // trimmed name, saves off the main thread, shows a toast and
                                // closes on success, and otherwise sets an error for
                                // SetToastByTag.
                                if (enterFileName.value.text.trim().isNotEmpty()) {
                                    val value =viewModel.saveInAppFile(enterFileName.value.text.trim(), context)
                                    if (value){
                                        withContext(Dispatchers.Main) {
                                            Toast.makeText(context, context.getString(R.string.Saved_successfully), Toast.LENGTH_SHORT).show()
                                        }
                                        onClick.invoke()
                                    } else{
                                        setToast.value = MANAGE_TOAST.InvalidNameError
                                    }
                                } else {
                                    setToast.value = MANAGE_TOAST.EnterNameError
                                }
                            }
                        }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = stringResource(id = R.string.save),
                        color = Color.White,
                        fontSize = if (designTag == 0) 16.sp else 18.sp,
                        fontFamily = bold
                    )
                }

                // Cancel button: it calls onClick directly with no save and no checks.
                Row(
                    modifier = Modifier
                        .height(57.dp)
                        .weight(1f)
                        .clip(if (designTag == 0) RoundedCornerShape(11.dp) else CircleShape)
                        .background(if (designTag == 0) themeColor10 else mDeleteNo)
                        .clickable(onClick = { onClick() }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = stringResource(id = R.string.cancel),
                        color = if (designTag == 0) themeColor else mBlackShade,
                        fontSize = if (designTag == 0) 16.sp else 18.sp,
                        fontFamily = regular
                    )
                }


            }

            // Bottom padding, which differs by designTag to match the rounder corners of the
            // second style.
            Spacer(modifier = Modifier.height(if (designTag == 0) 15.dp else 20.dp))

        }
    }

}

/**
 * Reads the shared MANAGE_TOAST state during composition. When the state is not None, it passes
 * the matching string to SToast and sets the state back to None. Because the save flows write this
 * state, each error they set produces one message on the recomposition that follows.
 */
@Composable
fun SetToastByTag(tag: MutableState<MANAGE_TOAST>) {
    val context = LocalContext.current

    // Maps each MANAGE_TOAST value to a string resource. None maps to an empty string, which is
    // never shown because of the check below.
    val toastMessage =
    when (tag.value){
        MANAGE_TOAST.None -> ""
        MANAGE_TOAST.EnterNameError ->context.getString(R.string.please_enter_name)
        MANAGE_TOAST.InvalidNameError -> context.getString(R.string.file_with_same_name_already_exist)
        MANAGE_TOAST.SaveSuccessfully -> context.getString(R.string.Saved_successfully)
    }



    // Resetting to None after showing the message triggers a recomposition in which this branch is
    // skipped. This keeps the same message from being shown again on later recompositions.
    if (tag.value != MANAGE_TOAST.None) {
        SToast(context, toastMessage)
        tag.value = MANAGE_TOAST.None
    }

}
