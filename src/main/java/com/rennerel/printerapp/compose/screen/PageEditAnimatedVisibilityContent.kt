/*
 * Shows a text-editing panel inside an animated-visibility scope: an optional size slider above a
 * rounded white sheet that holds a formatting toolbar and a styled text field. Each control writes
 * straight into a MutableState supplied by the caller, and the text field reads those same states
 * back into its TextStyle, so every toggle, tap or slider move recomposes the preview. The class
 * holds no state of its own, and showing the color picker is left to the caller, which watches
 * colorPickerDialog. Content can only be called with an AnimatedVisibilityScope receiver.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.rennerel.printerapp.compose.enumClass.SetTextAlign
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

/**
 * Holds only references to caller-owned states, so changes made here are visible to the rest of
 * the screen and the reverse. fontList must contain at least one entry whose selected value is
 * true, because the text field looks the font up with first, which throws NoSuchElementException
 * when nothing matches.
 */
internal class PageEditAnimatedVisibilityContent(
    private val textSize: MutableState<Float>,
    private val textSizeDropDown: MutableState<Boolean>,
    private val fontList: List<FontsListDataClass>,
    private val dynamicText: MutableState<String>,
    private val isBold: MutableState<Boolean>,
    private val isItalic: MutableState<Boolean>,
    private val isUnderline: MutableState<Boolean>,
    private val isAlign: MutableState<SetTextAlign>,
    private val colorPickerDialog: MutableState<Boolean>,
    private val textColor: MutableState<Color>
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it must be invoked from within an
     * AnimatedVisibility content block, although the body uses no members of that scope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content(){
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // The slider appears only while textSizeDropDown is true, and the font-size box in the
            // toolbar flips that flag.
            if(textSizeDropDown.value){
                // Moving the slider writes into textSize, which drives both the number shown in
                // the size box and the text field's font size in sp, within the range of 8 to 30.
                Slider(value = textSize.value, onValueChange = { newValue ->
                    textSize.value = newValue
                                                               }, modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 10.dp,
                        bottom = 10.dp
                    )
                    .background(white, CircleShape)
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                    valueRange = 8f..30f
                )
            }
            // The sheet has a fixed height of 185dp with rounded top corners, which are applied to
            // both the shadow and the clip. The clickable with an empty onClick and no indication
            // takes taps on the sheet's blank area without any visual feedback.
            Column(modifier = Modifier
                .shadow(elevation = AppBarDefaults.BottomAppBarElevation,
                    shape = RoundedCornerShape(
                        topStart = 25.dp,
                        topEnd = 25.dp
                    ), clip = true)
                .clip(
                    RoundedCornerShape(
                        topStart = 25.dp, topEnd = 25.dp
                    )
                )
                .height(185.dp)
                .fillMaxWidth()
                .background(Color.White).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {

                    }),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The toolbar spaces its six 27dp controls evenly across the full width, with 18dp
                // of padding above and below.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 0.dp,
                        vertical = 18.dp
                    ),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top) {
                    // When selected, the bold icon uses its own drawable with Color.Unspecified so
                    // the drawable keeps its colors, and when not selected it is tinted with
                    // themeColor. A tap flips isBold, which the text field turns into
                    // FontWeight.Bold or FontWeight.Normal.
                    Icon(painter = painterResource(
                        if (isBold.value)
                            R.drawable.bold_selected_ic
                        else
                            R.drawable.bold_ic
                    ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(27.dp)
                            .clickable(interactionSource = remember {
                                // remember keeps one interaction source per icon across
                                // recompositions instead of creating a new one on each pass.
                                MutableInteractionSource()
                            }, indication = null, onClick = {
                                isBold.value = !isBold.value
                            }),
                        tint = if (isBold.value) Color.Unspecified else themeColor)
                    // The italic toggle follows the same pattern as bold and maps isItalic to
                    // FontStyle.Italic or FontStyle.Normal in the text field.
                    Icon(painter = painterResource(
                        if (isItalic.value)
                            R.drawable.italic_selected_ic
                        else
                            R.drawable.italic_ic),
                        contentDescription = "",
                        modifier = Modifier
                            .size(27.dp)
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = null, onClick = {
                                isItalic.value = !isItalic.value
                            }),
                        tint = if (isItalic.value) Color.Unspecified else themeColor)
                    // The underline toggle follows the same pattern and maps isUnderline to
                    // TextDecoration.Underline or TextDecoration.None.
                    Icon(painter = painterResource(
                        if (isUnderline.value)
                            R.drawable.uderline_selected_ic
                        else
                            R.drawable.underline_ic),
                        contentDescription = "",
                        modifier = Modifier
                            .size(27.dp)
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = null, onClick = {
                                isUnderline.value = !isUnderline.value
                            }),
                        tint = if (isUnderline.value) Color.Unspecified else themeColor)
                    // The icon shows the current alignment, and any value other than Center or
                    // Start is drawn with the right-align icon. Unlike the toggles, it is always
                    // tinted with themeColor.
                    Icon(painter = painterResource(
                        if (isAlign.value == SetTextAlign.Center)
                            R.drawable.align_center_ic
                        else if (isAlign.value == SetTextAlign.Start)
                            R.drawable.align_left_ic
                        else
                            R.drawable.align_right_ic),
                        contentDescription = "",
                        modifier = Modifier
                            .size(27.dp)
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = null, onClick = {
                                isAlign.value = if (isAlign.value == SetTextAlign.Center) {
                                    SetTextAlign.Start
                                } else if (isAlign.value == SetTextAlign.Start) {
                                    SetTextAlign.End
                                } else {
                                    SetTextAlign.Center
                                }
                            }),
                        tint = themeColor)

                    // Tapping here only sets colorPickerDialog to true. Opening the dialog,
                    // updating textColor and clearing the flag are left to whoever observes that
                    // state.
                    Box(modifier = Modifier.clickable(interactionSource = remember {
                        MutableInteractionSource()
                    }, indication = null, onClick = {
                        colorPickerDialog.value = true
                    })){
                        // Swatch showing the current text color
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.5.dp))
                                .size(27.dp)
                                .padding(1.dp)
                                .background(textColor.value)
                        )
                        // This icon is drawn on top of the color swatch without a tint, and the
                        // font-size icon after it stacks on the same 27dp area because a Box
                        // layers its children.
                        Icon(painter = painterResource(id = R.drawable.color_front_ic),
                            contentDescription = "",
                            modifier = Modifier
                                .size(27.dp),
                            tint = Color.Unspecified)
                        Icon(painter = painterResource(id = R.drawable.font_size_ic),
                            contentDescription = "",
                            modifier = Modifier
                                .size(27.dp),
                            tint = themeColor)
                    }

                        // Tapping the size box shows or hides the slider above the sheet by
                        // flipping textSizeDropDown.
                        Box(modifier = Modifier
                            .size(27.dp)
                            .clickable(
                                interactionSource = remember {
                                    MutableInteractionSource()
                                },
                                indication = null,
                                onClick = {
                                    textSizeDropDown.value = !textSizeDropDown.value
                                }
                            )){
                            // The label shows the size truncated by toInt, so a size of 14.7 is
                            // shown as 14. It fills the 27dp box width so the centered text sits
                            // over the icon drawn after it.
                            Text(text = "${textSize.value.toInt()}",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.Center),
                                color = themeColor,
                                fontSize = 13.sp,
                                fontFamily = bold,
                                textAlign = TextAlign.Center)
                            Icon(painter = painterResource(id = R.drawable.font_size_ic),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(27.dp),
                                tint = themeColor)
                        }
                }
                // weight(1f) lets the field take whatever height is left in the 185dp sheet after
                // the toolbar row. Its TextStyle is rebuilt from the shared states on every
                // recomposition, and the font family is taken from the first entry in fontList
                // whose selected value is true.
                OutlinedTextField(value = dynamicText.value, onValueChange = {
                    dynamicText.value = it
                }, modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 10.dp,
                        bottom = 10.dp
                    )
                    .fillMaxWidth()
                    .weight(1f),
                    textStyle = TextStyle(color = textColor.value,
                        fontSize = textSize.value.sp,
                        fontWeight = if (isBold.value) FontWeight.Bold else FontWeight.Normal,
                        fontStyle = if (isItalic.value) FontStyle.Italic else FontStyle.Normal,
                        fontFamily = fontList.first { it.selected.value }.fontFamily.value,
                        textDecoration = if (isUnderline.value) TextDecoration.Underline else TextDecoration.None,
                        textAlign = if (isAlign.value == SetTextAlign.Center) TextAlign.Center else if (isAlign.value == SetTextAlign.Start) TextAlign.Start else TextAlign.End
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password
                    ),
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = themeColor,
                        unfocusedBorderColor = themeColor))
            }
        }
    }
}
