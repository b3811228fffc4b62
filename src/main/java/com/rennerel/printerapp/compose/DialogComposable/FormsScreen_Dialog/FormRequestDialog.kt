/*
 * Shows a bottom sheet inside a full-screen dialog that collects a title, an optional description
 * and a country, and adds them with the given design tag as one document in the Firestore
 * "formRequests" collection. The sheet slides in when first composed and slides out before the
 * caller is told to close it. Back-press, a tap outside the sheet and a valid submit all close it
 * through the same animated path. A remembered flag makes sure onDismiss runs only once even when
 * the submit path and the Firestore success listener both try to close the dialog.
 */
package com.rennerel.printerapp.compose.DialogComposable.FormsScreen_Dialog

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * designTag is copied unchanged into each submitted request; onDismiss is expected to remove this
 * dialog and is called at most once per composition.
 */
@Composable
fun FormRequestDialog(
    designTag: Int,
    onDismiss: () -> Unit
) {
    // The delayed dismissal runs in this composition-bound scope, so a pending close is cancelled
    // if the dialog leaves composition first.
    val coroutineScope = rememberCoroutineScope()
    // Used only to show the Toast messages.
    val context = LocalContext.current

    // State to track if the dialog is visible or not
    // The state starts at false and targets true, so AnimatedVisibility plays the enter slide when
    // the dialog first appears instead of showing the sheet already in place.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }

    // Text field states
    var titleText by remember { mutableStateOf(TextFieldValue("")) }
    // Country is required by the submit check, unlike the description.
    var countryText by remember { mutableStateOf(TextFieldValue("")) }
    // Optional: the submit check ignores it, so an empty string can be stored as the description.
    var descriptionText by remember { mutableStateOf(TextFieldValue("")) }

    // Firestore instance
    val db = FirebaseFirestore.getInstance()

    // Guards onDismiss so it runs at most once
    val dismissed = remember { mutableStateOf(false) }
    // Both the delayed close and the Firestore success listener call this. For example, if submit
    // happens at 0 ms and the write succeeds at 200 ms, onDismiss runs at 200 ms and the call at
    // 400 ms does nothing.
    fun dismissOnce() {
        if (!dismissed.value) {
            dismissed.value = true
            onDismiss()
        }
    }

    // Function to handle dismiss with animation
    fun dismissDialog() {
        // Setting targetState to false starts the exit slide. The 400 ms delay matches the
        // tween(400) specs below, so onDismiss is not called while the sheet is still moving.
        coroutineScope.launch {
            visibleState.targetState = false
            delay(400) // Wait for the animation to finish
            dismissOnce()
        }
    }

    // With the platform default width turned off, the dialog window can span the full width, so
    // the outer Box covers the whole screen and can catch taps around the sheet.
    Dialog(
        onDismissRequest = { dismissDialog() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The offset lambdas receive the content height, so the sheet starts and ends exactly one
        // full height below its resting place.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(
                animationSpec = tween(400),
                initialOffsetY = { it } // Slide in from the bottom
            ),
            exit = slideOutVertically(
                animationSpec = tween(400),
                targetOffsetY = { it } // Slide out to the bottom
            )
        ) {
            // Tapping outside the dialog box dismisses it
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { dismissDialog() }
            ) {
                // Dialog box content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.65f)
                        .background(
                            color = Color(0xFFECB365),
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .align(Alignment.BottomCenter)
                        .clickable(enabled = false) {}  // Stop propagation of touch outside of dialog
                        .padding(16.dp)
                ) {
                    // The sheet takes 65% of the screen height and is anchored to the bottom, so
                    // the transparent area above it is the part that closes the dialog when
                    // tapped.
                    Text(
                        text = "Form Request",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )

                    // Input Fields using your reusable composables
                    FormTextFiled(
                        label = "Title",
                        description = "Enter form title",
                        text = titleText,
                        onChange = { titleText = it }
                    )

                    SpaceHeight(10f)

                    // The label marks this field as optional, which matches the validation below.
                    FormTextFiled(
                        label = "Description(optional)",
                        description = "Description",
                        text = descriptionText,
                        onChange = { descriptionText = it }
                    )

                    SpaceHeight(10f)

                    // The value must not be blank, meaning not empty or whitespace only, or submit
                    // is refused.
                    FormTextFiled(
                        label = "Country",
                        description = "Enter Country",
                        text = countryText,
                        onChange = { countryText = it }
                    )

                    Spacer(modifier = Modifier.height(50.dp))

                    // Submitting does not wait for Firestore. The map is built, the write is
                    // started, the fields are cleared and the close animation begins, all in the
                    // same click.
                    Button(
                        onClick = {
                            // Validation: Check if both title and country are filled
                            if (titleText.text.isNotBlank() && countryText.text.isNotBlank()) {
                                // Prepare form request data
                                val newFormHashMap = mapOf(
                                    "title" to titleText.text,
                                    "description" to descriptionText.text,
                                    "country" to countryText.text,
                                    "designTag" to designTag
                                )

                                // Push the form request to Firestore
                                db.collection("formRequests")
                                    .add(newFormHashMap)
                                    .addOnSuccessListener {
                                        // Runs later on the main thread once the write is
                                        // confirmed. It may close the dialog before the 400 ms
                                        // animated close has finished.
                                        Toast.makeText(
                                            context,
                                            "Form Request Added",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // This is a no-op if the animated close has already called
                                        // onDismiss.
                                        dismissOnce()
                                    }
                                    .addOnFailureListener {
                                        // The failure path only shows a message. The dialog still
                                        // closes through the dismissDialog call below, whatever
                                        // the outcome of the write.
                                        Toast.makeText(
                                            context,
                                            "Error Adding Request",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                // Reset fields after submission
                                titleText = TextFieldValue("")
                                // Clearing is safe for the pending write because the map above
                                // already holds the text values taken at click time.
                                descriptionText = TextFieldValue("")
                                // The fields are also reset in case the same composition stays on
                                // screen.
                                countryText = TextFieldValue("")

                                // The dialog closes whatever the result of the write. Callers
                                // cannot tell from onDismiss alone whether the request was stored.
                                dismissDialog()  // Close dialog after submission
                            } else {
                                // This runs when either the title or the country is blank, for
                                // example a title of three spaces. Nothing is written and the
                                // dialog stays open.
                                Toast.makeText(
                                    context,
                                    "Please fill out the form",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFA2BEBB),
                            contentColor = Color(0xFF003B46)
                        ),
                        shape = RoundedCornerShape(50)
                    ) {
                        // The button label draws from the bundled figtree_bold font resource, not
                        // from the theme's typography.
                        BodyContent(
                            text = "Submit",
                            color = Color.Black,
                            fontFamily = FontFamily(Font(R.font.figtree_bold))
                        )
                    }
                }
            }
        }
    }
}
