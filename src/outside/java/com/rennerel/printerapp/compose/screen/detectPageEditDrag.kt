/*
 * Suspends in a pointer input scope and routes every drag movement to PageEditDragUpdate, which
 * receives the offsetX and offsetY states.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectPageEditDrag(offsetX: MutableFloatState, offsetY: MutableFloatState) {
    detectDragGestures(onDrag = PageEditDragUpdate(offsetX, offsetY))
}
