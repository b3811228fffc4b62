/*
 * Draws the page editor's font toolbar: a reset button, a bordered font picker box and a confirm
 * button. All state arrives as MutableState values and snapshot lists owned by the caller, so
 * every write here recomposes whatever else reads them. The picker box records its measured size
 * so the dropdown can match its width. The dropdown keeps a single selected flag across fontList,
 * and the box reads that flag back to show the current font name in its own typeface. The confirm
 * button passes every style state and both lists to AddDynamicTextAction.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.rennerel.printerapp.R
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.rennerel.printerapp.compose.enumClass.SetTextAlign
import com.rennerel.printerapp.ui.theme.black
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

@Composable
fun AnimatedVisibilityScope.PageEditFontRow(
    fontViewSize: MutableState<Size>,
    fontDropDown: MutableState<Boolean>,
    fontList: List<FontsListDataClass>,
    textLayout: MutableState<Boolean>,
    textColor: MutableState<Color>,
    textSize: MutableState<Float>,
    isAlign: MutableState<SetTextAlign>,
    isUnderline: MutableState<Boolean>,
    isItalic: MutableState<Boolean>,
    isBold: MutableState<Boolean>,
    dynamicText: MutableState<String>,
    dynamicTextList: SnapshotStateList<DynamicText>,
    dynamicImageList: SnapshotStateList<DynamicImage>,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Reset restores the editor defaults: text layout off, black text at size 16, start
        // alignment, no underline, italic or bold, and an empty text field.
        IconButton(onClick = {

            textLayout.value = false
            textColor.value = Color.Black
            textSize.value = 16f
            isAlign.value = SetTextAlign.Start
            isUnderline.value = false
            isItalic.value = false
            isBold.value = false
            fontList.firstOrNull() { it.fontName.value == "Poppins" }.let { item ->
                if (item != null) {
                    // The selection moves to Poppins only when a font with exactly that name
                    // exists, and otherwise stays as it was. Clearing every flag before setting
                    // one leaves exactly one font selected.
                    fontList.forEach { it.selected.value = false }
                    item.selected.value = true
                }
            }
            dynamicText.value = ""
        }) {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = Color.Black
            )
        }

        Box(
            Modifier
                .weight(1f)
                .padding(horizontal = 22.dp, vertical = 9.dp)
                .fillMaxHeight()
                .fillMaxWidth()
                .onGloballyPositioned {
                    // The size is measured after the padding, so it is the inner size. For
                    // example, a 300dp weighted slot minus 2 × 22dp of padding gives 256dp, which
                    // the dropdown reuses as its width.
                    fontViewSize.value = it.size.toSize()
                }
                .clip(RoundedCornerShape(8.dp))
                .border(2.dp, themeColor, RoundedCornerShape(8.dp))
                .clickable {
                    // Opening the menu only sets the flag. While it is true, the box background
                    // and the label colour swap to themeColor and white.
                    fontDropDown.value = true
                }
                .background(if (fontDropDown.value) themeColor else white),
            contentAlignment = Alignment.Center
        ) {

            // Throws NoSuchElementException when no font is selected
            val fldc = fontList.first { it.selected.value }
            // The label shows the selected font's name in that font's own family, and its colour
            // flips with the dropdown state so it stays readable on the box background.
            Text(
                text = fldc.fontName.value,
                color = if (fontDropDown.value) white else themeColor,
                fontSize = 18.sp,
                fontFamily = fldc.fontFamily.value,
            )

            // The stored pixel width is converted back to dp with the current density, so the menu
            // lines up with the box.
            DropdownMenu(
                expanded = fontDropDown.value,
                onDismissRequest = {
                    fontDropDown.value = false
                },
                modifier = Modifier.width(with(LocalDensity.current) { fontViewSize.value.width.toDp() })
            ) {

                // The first and last fonts are drawn in themeColor and the rest in black. With a
                // single font, both index tests match index 0.
                fontList.forEach { ld ->
                    val ac = if (fontList.indexOf(ld) == 0 || fontList.indexOf(ld) == fontList.lastIndex) {
                        themeColor
                    } else {
                        black
                    }
                    // Picking an item clears every selected flag and sets this one. fontDropDown
                    // is not changed here, so the menu closes through onDismissRequest.
                    DropdownMenuItem(onClick = {
                        fontList.forEach { ld -> ld.selected.value = false }
                        ld.selected.value = true
                    }) {

                        // Each entry previews its name in its own fontFamily.
                        Text(
                            text = ld.fontName.value,
                            color = ac,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ld.fontFamily.value

                        )
                    }
                }
            }
        }

        // Done adds the typed text to the page with the chosen style, then resets the editor.
        IconButton(onClick = AddDynamicTextAction(
            dynamicTextList, fontList, dynamicImageList, dynamicText, isBold, isItalic, isUnderline, isAlign,
            textColor, textSize, textLayout
        )) {
            Icon(
                imageVector = Icons.Default.Done,
                contentDescription = "Add text",
                modifier = Modifier.size(27.dp),
                tint = themeColor
            )
        }
    }
}
