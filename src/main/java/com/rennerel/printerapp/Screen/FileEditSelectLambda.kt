/*
 * Packages a call to selectStatusUpdate with its documents and two state holders. This lets the
 * selection toggle be passed wherever a no-argument function is expected.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

import com.rennerel.printerapp.DataClass.DocumentClass

@Suppress("ClassName")
private class FileEditSelectLambda(
    private val data: List<DocumentClass>,
    private val selection: MutableState<Boolean>,
    private val isAddIconScale: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectStatusUpdate(data, selection, isAddIconScale)
    }
}
