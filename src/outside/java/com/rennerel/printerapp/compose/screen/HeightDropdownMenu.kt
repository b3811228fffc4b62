/*
 * Composable body that shows the height choice dropdown. It reads heightSpinner to decide whether
 * the menu is expanded, keeps one dismiss callback in the composer's remembered slots, and passes
 * HeightMenuItems as the menu content. The heightSpinner, numList, photoSizeList and photoHeight
 * given to the constructor are handed unchanged to HeightMenuItems, so the menu rows and this
 * container share one open flag.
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

internal class HeightDropdownMenu(
    private val heightSpinner: MutableState<Boolean>,
    private val numList: List<Int>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val photoHeight: MutableState<Int>
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips the whole body when the changed flags masked by 0xb equal 2 and the composer
        // reports it may skip. The composer must be non-null here, or !! throws.
        if ((changed and 0xb == 2) && composer!!.skipping) {
            composer!!.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1749067542,
                changed,
                -1,
                "com.rennerel.printerapp.compose.screen.PassportPhoto.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PassportPhoto.kt:805)"
            )
        }
        // Reading the state value during composition ties this scope to heightSpinner, so setting
        // it elsewhere recomposes this body with the new expanded value.
        val heightIsOpen = heightSpinner!!.value
        val heightSpinnerState = heightSpinner!!
        // Remembered dismiss action, recreated when the spinner state changes
        composer!!.startReplaceableGroup(1157296644)
        sourceInformation(composer!!, "CC(remember)P(1):Composables.kt#9igjgp")
        val heightDismiss = composer!!.changed(heightSpinnerState)
        var heightValue = composer!!.rememberedValue()
        // On first composition the slot holds Composer.Empty, so a CloseHeightSpinnerAction is
        // built around heightSpinnerState and stored. Later passes reuse that stored object.
        if (heightDismiss || (heightValue === Composer.Companion.Empty)) {
            heightValue = CloseHeightSpinnerAction(
                heightSpinner = heightSpinnerState
            )
            composer!!.updateRememberedValue(heightValue)
        }
        composer!!.endReplaceableGroup()
        DropdownMenu(
            expanded = heightIsOpen,
            onDismissRequest = heightValue as () -> Unit,
            content = composableLambda(
                composer!!,
                -1320218857,
                true,
                HeightMenuItems(
                    numList = numList,
                    photoSizeList = photoSizeList,
                    heightSpinner = heightSpinner,
                    photoHeight = photoHeight
                )
            )
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
