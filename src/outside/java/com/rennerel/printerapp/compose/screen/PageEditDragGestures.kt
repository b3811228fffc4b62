/*
 * Starts drag detection on this pointer scope with PageEditDragHandler holding both offset states,
 * suspending while the pointer input block runs.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.pageEditDragGestures(
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
) {
    detectDragGestures(
        onDrag = PageEditDragHandler(offsetX, offsetY)
    )
}
