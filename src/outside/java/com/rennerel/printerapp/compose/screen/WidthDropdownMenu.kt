/*
 * Composable body for the width choice dropdown, built the same way as the height menu.
 * widthSpinner decides whether the menu is expanded, a dismiss callback is kept across
 * recompositions in the composer's remembered slots, and WidthMenuItems supplies the rows. The
 * constructor's widthSpinner, numList, photoSizeList and photoWidth are handed on unchanged, so
 * the rows close this same menu and write the same width state.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.rennerel.printerapp.compose.dataclass.PassportDataClass

internal class WidthDropdownMenu(
    private val widthSpinner: MutableState<Boolean>,
    private val numList: List<Int>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val photoWidth: MutableState<Int>
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // When the changed flags masked by 0xb equal 2 and the composer reports skipping, the body
        // returns at once. The composer is dereferenced with !!, so a null composer throws.
        if ((changed and 0xb == 2) && composer!!.skipping) {
            composer!!.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1473532897,
                changed,
                -1,
                "com.rennerel.printerapp.compose.screen.PassportPhoto.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PassportPhoto.kt:897)"
            )
        }
        // The value is read during composition, which subscribes this body to widthSpinner, so
        // opening or closing the menu recomposes it with the new expanded flag.
        val widthIsOpen = widthSpinner!!.value
        val widthSpinnerState = widthSpinner!!
        // Remembered dismiss action, recreated when the spinner state changes
        composer!!.startReplaceableGroup(1157296644)
        sourceInformation(composer!!, "CC(remember)P(1):Composables.kt#9igjgp")
        val widthDismiss = composer!!.changed(widthSpinnerState)
        var widthValue = composer!!.rememberedValue()
        // The first pass finds Composer.Empty and stores a new CloseWidthSpinnerAction. After
        // that, the same instance is handed to DropdownMenu until the state object differs.
        if (widthDismiss || (widthValue === Composer.Companion.Empty)) {
            widthValue = CloseWidthSpinnerAction(
                widthSpinner = widthSpinnerState
            )
            composer!!.updateRememberedValue(widthValue)
        }
        composer!!.endReplaceableGroup()
        DropdownMenu(
            expanded = widthIsOpen,
            onDismissRequest = widthValue as () -> Unit,
            content = composableLambda(
                composer!!,
                1280258766,
                true,
                WidthMenuItems(
                    numList = numList,
                    photoSizeList = photoSizeList,
                    widthSpinner = widthSpinner,
                    photoWidth = photoWidth
                )
            )
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
